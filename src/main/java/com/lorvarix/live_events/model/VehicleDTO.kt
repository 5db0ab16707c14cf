/*
 * Holds one vehicle as read from or written to JSON by a Moshi generated adapter: an odometer, two
 * fuel sources and descriptive strings.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each string defaults to empty when its key is absent, while the three nested objects have no
 * default and arrive as null.
 */
@JsonClass(generateAdapter = true)
data class VehicleDTO(
    @Json(name = "currentOdometer") val currentOdometer: CurrentOdometerDTO?,
    val energy: String? = "",
    val groupId: String? = "",
    val groupName: String? = "",
    val id: String? = "",
    val make: String? = "",
    val model: String? = "",
    val name: String? = "",
    @Json(name = "primaryFuelSource") val primaryFuelSource: PrimaryFuelSourceDTO?,
    val registration: String? = "",
    @Json(name = "secondaryFuelSource") val secondaryFuelSource: SecondaryFuelSourceDTO?,
    val status: String? = "",
    val type: String? = "",
    val version: String? = ""
)
