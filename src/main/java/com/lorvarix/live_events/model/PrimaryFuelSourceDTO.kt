/*
 * Carries a primary fuel source's capacity, type, consumption and range as a parcelable,
 * JSON-mapped value, and converts it into the PrimaryFuelSource entity field by field.
 */
package com.lorvarix.live_events.model

import android.os.Parcelable
import com.lorvarix.live_events.database.entity.PrimaryFuelSource
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter =  true )
@Parcelize
data class PrimaryFuelSourceDTO(
    val fuelCapacity: Double? = 0.0,
    val fuelType: String? = "",
    val averageConsumption: Double? = 0.0,
    val averageRangeKm: Double? = 0.0,
):Parcelable {
    companion object {

        /**
         * This is an extension declared inside the companion, so callers elsewhere must import it
         * from PrimaryFuelSourceDTO.Companion.
         */
        fun PrimaryFuelSourceDTO.toPrimaryFuelSource(): PrimaryFuelSource {
            return PrimaryFuelSource(
                fuelCapacity = fuelCapacity,
                fuelType = fuelType,
                averageConsumption = averageConsumption,
                averageRangeKm = averageRangeKm
            )
        }
    }
}
