/*
 * Holds a nullable latitude and longitude for Moshi JSON and Android parcels. Each coordinate is
 * parcelled as an int flag, 0 for null and 1 for present, followed by the double only when
 * present.
 */
package com.lorvarix.live_events.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationDTO(

	@Json(name = "latitude")
	val latitude: Double? = null,

	@Json(name = "longitude")
	val longitude: Double? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // each nullable coordinate is written as a presence flag followed by its value
            if (latitude == null) writeInt(0) else {
                writeInt(1)
                writeDouble(latitude)
            }
            if (longitude == null) writeInt(0) else {
                writeInt(1)
                writeDouble(longitude)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LocationDTO> {
        override fun createFromParcel(parcel: Parcel): LocationDTO {
            return LocationDTO(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<LocationDTO?> = arrayOfNulls(size)
    }
}
