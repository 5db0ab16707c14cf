/*
 * Holds a nullable timestamp string and nullable latitude and longitude, serialized with Moshi and
 * passed as a Parcelable. The parcel carries the string, then a presence flag and value for each
 * coordinate. createFromParcel reads them back in that same order.
 */
package com.lorvarix.live_events.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatLng(

	@field:ColumnInfo(name = "lastUpdated")
	val lastUpdated: String? = null,

	@Json(name = "latitude")
	val latitude: Double? = null,

	@Json(name = "longitude")
	val longitude: Double? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(lastUpdated)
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

    companion object CREATOR : Parcelable.Creator<LatLng> {
        override fun createFromParcel(parcel: Parcel): LatLng {
            return LatLng(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<LatLng?> = arrayOfNulls(size)
    }
}
