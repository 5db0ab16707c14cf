/*
 * Holds one live tracking reading for a vehicle: position, heading, speed, address parts,
 * odometer, engine hours, battery and charging state, event type and status, parsed from JSON by
 * Moshi.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time, so a key absent from the JSON takes the default
 * below, while an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class TrackingLiveDTO (
    val city: String?="",
    val country: String?="",
    val date: String?="",
    val electricBatteryLevelPercent: Int?=0,
    val electricBatteryLevelPercentEstimated: Boolean?=false,
    val electricCharging: Boolean?=false,
    val electricChargingTimeRemainingMins: Double?=0.0,
    val electricRangeKm: Double?=0.0,
    val electricRangeKmEstimated: Boolean?=false,
    val engineTotalHours: Double?=0.0,
    val engineTotalHoursType: String?="",
    val eventType: String?="",
    val formattedAddress: String?="",
    val heading: Double?=0.0,
    val latitude: Double?=0.0,
    val longitude: Double?=0.0,
    val odometer: Double?=0.0,
    val postCode: String?="",
    val privacy: Boolean?=false,
    val road: String?="",
    val roadNumber: String?="",
    val speed: Double?=0.0,
    val status:String?=""
)
