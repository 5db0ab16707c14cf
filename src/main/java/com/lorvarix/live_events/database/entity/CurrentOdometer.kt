/*
 * CurrentOdometer holds kms, readingDateTime and type, carries Moshi JSON names, and is passed
 * between Android components as a Parcelable. The companion object named CREATOR is the static
 * creator Android looks up. Its createFromParcel reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.lorvarix.live_events.database.entity

import android.os.Parcel
import android.os.Parcelable
import b4.ParcelDoubleWriter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentOdometer(
    @Json(name = "kms")
    val kms: Double? = 0.0,
    @Json(name = "readingDateTime")
    val readingDateTime: String? = "",
    @Json(name = "type")
    val type: String? = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CurrentOdometer> {
        override fun createFromParcel(parcel: Parcel): CurrentOdometer {
            // kms comes first as a presence int; 0 means null and no double follows.
            return CurrentOdometer(
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CurrentOdometer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (kms == null) {
            out.writeInt(0)
        } else {
            // This call must write a nonzero int then the double, the pair createFromParcel reads
            // for kms.
            ParcelDoubleWriter.writeDouble(out, 1, kms)
        }
        out.writeString(readingDateTime)
        out.writeString(type)
    }
}
