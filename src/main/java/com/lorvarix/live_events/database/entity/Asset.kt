/*
 * Maps one row of the live asset table to Kotlin and exposes three derived views of it: basic
 * asset info, EV figures and a dated position. Non-primitive fields such as currentOdometer and
 * the two fuel sources are stored in TEXT columns, so they reach the database through a type
 * converter. The assetType property is stored in the column named type.
 */
package com.lorvarix.live_events.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.lorvarix.live_events.model.AssetDTO
import com.lorvarix.live_events.model.EVDTO
import com.lorvarix.live_events.model.LatLng

/**
 * The driver's current vehicle with its last live event; the table keeps at most one row.
 */
@Entity(tableName = "asset")
data class Asset(
    @PrimaryKey val assetId: String,
    val registration: String?,
    val name: String?,
    val groupName: String?,
    val groupId: String?,
    val make: String?,
    val model: String?,
    val status: String?,
    @ColumnInfo(name = "type") val assetType: String?,
    val heading: Double?,
    val longitude: Double?,
    val latitude: Double?,
    val formattedAddress: String?,
    val eventType: String? = null,
    val speed: Double?,
    val date: String?,
    val privacy: Boolean? = null,
    val moved: String? = null,
    val energyType: String? = null,
    val electricRangeKm: Double? = null,
    val electricRangeKmEstimated: Boolean? = null,
    val electricBatteryLevelPercent: Double? = null,
    val electricBatteryLevelPercentEstimated: Boolean? = null,
    val electricCharging: Boolean? = null,
    val electricChargingTimeRemainingMins: Double? = null,
    val locationName: String? = null,
    val assignedVehicleType: String? = null,
    val currentOdometer: CurrentOdometer? = null,
    val primaryFuelSource: PrimaryFuelSource? = null,
    val secondaryFuelSource: SecondaryFuelSource? = null,
    val engineTotalHoursType: String? = null,
    val engineTotalHours: Double? = null,
) {
    /**
     * Ignore keeps Room from treating this derived getter as a column. A null heading becomes 0.0,
     * so a vehicle with no heading yet reports 0.0 rather than null, while 270.5 passes through
     * unchanged.
     */
    @get:Ignore
    val assetInfo: AssetDTO
        get() = AssetDTO(assetId, registration, name, groupName, groupId, make, model, status,
            assetType, date, heading ?: 0.0)

    /** The EV figures; none for a vehicle that isn't electric, so sign-in tells EVs apart. */
    @get:Ignore
    val eVstats: EVDTO?
        get() = EVDTO(assetType, energyType, electricRangeKm, electricRangeKmEstimated,
            electricBatteryLevelPercent, electricBatteryLevelPercentEstimated, electricCharging,
            electricChargingTimeRemainingMins).takeIf { energyType == "ELECTRIC" }

    /**
     * Built fresh on each read from date, latitude and longitude, with any nulls passed on
     * unchanged.
     */
    @get:Ignore
    val latLng: LatLng
        get() = LatLng(date, latitude, longitude)
}
