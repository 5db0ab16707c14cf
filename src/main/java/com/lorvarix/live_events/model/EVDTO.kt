package com.lorvarix.live_events.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Electric vehicle data of an asset. Any value may be missing.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EVDTO(
    @Json(name = "assetType")
    val assetType: String?,
    @Json(name = "energyType")
    val energyType: String? = "",
    @Json(name = "electricRangeKm")
    val electricRangeKm: Double? = null,
    @Json(name = "electricRangeKmEstimated")
    val electricRangeKmEstimated: Boolean? = null,
    @Json(name = "electricBatteryLevelPercent")
    val electricBatteryLevelPercent: Double? = null,
    @Json(name = "electricBatteryLevelPercentEstimated")
    val electricBatteryLevelPercentEstimated: Boolean? = null,
    @Json(name = "electricCharging")
    val electricCharging: Boolean? = null,
    @Json(name = "electricChargingTimeRemainingMins")
    val electricChargingTimeRemainingMins: Double? = null,
) : Parcelable
