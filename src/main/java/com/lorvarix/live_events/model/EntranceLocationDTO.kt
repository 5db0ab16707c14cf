package com.lorvarix.live_events.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Entrance location given by latitude and longitude; both may be missing.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EntranceLocationDTO(
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "longitude")
    val longitude: Double? = null,
) : Parcelable
