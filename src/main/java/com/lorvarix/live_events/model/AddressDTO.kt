/*
 * Carries an optional city, street and postal code, each null by default. It can be parcelled and
 * mapped through Moshi to JSON keys of the same names.
 */
package com.lorvarix.live_events.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AddressDTO(
    @Json(name = "city") val city: String? = null,
    @Json(name = "street") val street: String? = null,
    @Json(name = "postalCode") val postalCode: String? = null
) : Parcelable {
    override fun toString(): String {
        return "AddressDTO(city='$city', street='$street', postalCode='$postalCode')"
    }
}
