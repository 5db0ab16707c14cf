/*
 * Holds a secondary fuel source's capacity, type, consumption and range as a parcelable,
 * JSON-mapped class, and maps it onto the SecondaryFuelSource entity.
 */
package com.lorvarix.live_events.model

import android.os.Parcelable
import com.lorvarix.live_events.database.entity.SecondaryFuelSource
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * This is not a data class, so equality and hashing fall back to identity and there is no copy or
 * componentN.
 */
@JsonClass(generateAdapter =  true )
@Parcelize
class SecondaryFuelSourceDTO(
    val fuelCapacity: Double? = 0.0,
    val fuelType: String? = "",
    val averageConsumption: Double? = 0.0,
    val averageRangeKm: Double? = 0.0
):Parcelable{
    companion object{
        fun SecondaryFuelSourceDTO.toSecondaryFuelSource(): SecondaryFuelSource{
            return SecondaryFuelSource(
                fuelCapacity = fuelCapacity,
                fuelType = fuelType,
                averageConsumption = averageConsumption,
                averageRangeKm = averageRangeKm
            )
        }
    }
}
