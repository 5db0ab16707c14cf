/*
 * Holds an optional second fuel supply's capacity, type, consumption and range, with non-null
 * defaults. It can be passed in an Android Parcel and mapped to JSON through Moshi.
 */
package com.lorvarix.live_events.database.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SecondaryFuelSource(
    val fuelCapacity: Double? = 0.0,

    val fuelType: String? = "",

    val averageConsumption: Double? = 0.0,

    val averageRangeKm: Double? = 0.0,

    ) : Parcelable {
    override fun toString(): String {
        return "SecondaryFuelSource(fuelCapacity=$fuelCapacity, fuelType=$fuelType, averageConsumption=$averageConsumption, averageRangeKm=$averageRangeKm)"
    }
}
