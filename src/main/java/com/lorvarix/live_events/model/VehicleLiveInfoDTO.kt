/*
 * Holds one vehicle's live snapshot as parsed from JSON, made of a vehicle part and a tracking
 * part that may each be absent, and flattens it into a database Asset row. The extension toAsset
 * copies the vehicle attributes and the latest tracking readings field by field. It turns the
 * nested odometer and fuel source objects into their own forms through the companion converters of
 * those DTOs.
 */
package com.lorvarix.live_events.model

import com.lorvarix.live_events.database.entity.Asset
import com.lorvarix.live_events.model.CurrentOdometerDTO.Companion.toCurrentOdometer
import com.lorvarix.live_events.model.PrimaryFuelSourceDTO.Companion.toPrimaryFuelSource
import com.lorvarix.live_events.model.SecondaryFuelSourceDTO.Companion.toSecondaryFuelSource
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds a JSON adapter for this class: assignedVehicleType falls back to an empty string
 * when its key is absent, while trackingLive and vehicle become null.
 */
@JsonClass(generateAdapter = true)
data class VehicleLiveInfoDTO(
    val assignedVehicleType: String = "",
    @Json(name = "trackingLive")
    val trackingLive: TrackingLiveDTO?,
    @Json(name = "vehicle")
    val vehicle: VehicleDTO?
) {
    companion object {
        /**
         * Requires a vehicle with a non-null id, otherwise the !! throws NullPointerException;
         * every other field may end up null, and without trackingLive all location, speed and
         * charge fields of the Asset are null. The battery percentage is converted to Double, e.g.
         * 87 becomes 87.0.
         */
        fun VehicleLiveInfoDTO.toAsset(): Asset {
            return Asset(
                assetId = vehicle?.id!!,
                registration = vehicle?.registration,
                name = vehicle?.name,
                groupName = vehicle?.groupName,
                groupId = vehicle?.groupId,
                make = vehicle?.make,
                model = vehicle?.model,
                status = vehicle?.status,
                assetType = vehicle?.type,
                heading = trackingLive?.heading,
                longitude = trackingLive?.longitude,
                latitude = trackingLive?.latitude,
                formattedAddress = trackingLive?.formattedAddress,
                eventType = trackingLive?.eventType,
                speed = trackingLive?.speed,
                date = trackingLive?.date,
                privacy = trackingLive?.privacy,
                energyType = vehicle?.energy,
                electricRangeKm = trackingLive?.electricRangeKm,
                electricRangeKmEstimated = trackingLive?.electricRangeKmEstimated,
                electricBatteryLevelPercent = trackingLive?.electricBatteryLevelPercent?.toDouble(),
                electricBatteryLevelPercentEstimated = trackingLive?.electricBatteryLevelPercentEstimated,
                electricCharging = trackingLive?.electricCharging,
                electricChargingTimeRemainingMins = trackingLive?.electricChargingTimeRemainingMins,
                assignedVehicleType = assignedVehicleType,
                currentOdometer = vehicle?.currentOdometer?.toCurrentOdometer(),
                primaryFuelSource = vehicle?.primaryFuelSource?.toPrimaryFuelSource(),
                secondaryFuelSource = vehicle?.secondaryFuelSource?.toSecondaryFuelSource(),
                engineTotalHoursType = trackingLive?.engineTotalHoursType,
                engineTotalHours = trackingLive?.engineTotalHours
            )
        }
    }
}
