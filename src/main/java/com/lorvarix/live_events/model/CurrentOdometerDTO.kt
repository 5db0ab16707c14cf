/*
 * Carries one odometer reading as JSON through Moshi's generated adapter and as an Android
 * Parcelable, and converts it to the database entity CurrentOdometer.
 */
package com.lorvarix.live_events.model

import android.os.Parcel
import android.os.Parcelable
import com.lorvarix.live_events.database.entity.CurrentOdometer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentOdometerDTO(
    @Json(name = "kms")
    val kms: Double? = 0.0,
    @Json(name = "readingDateTime")
    val readingDateTime: String? = "",
    @Json(name = "type")
    val type: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentOdometerDTO> = Creator()

        /**
         * Declared inside the companion, so callers need the companion in scope to call it, for
         * example through an import of CurrentOdometerDTO.Companion.toCurrentOdometer.
         */
        fun CurrentOdometerDTO.toCurrentOdometer(): CurrentOdometer {
            return CurrentOdometer(kms = this.kms, readingDateTime = this.readingDateTime,
                    type = this.type)
        }
    }

    class Creator : Parcelable.Creator<CurrentOdometerDTO> {
        override fun createFromParcel(parcel: Parcel): CurrentOdometerDTO {
            // Reads in exactly the order writeToParcel writes: the kms presence flag, the optional
            // double, then the two strings.
            return CurrentOdometerDTO(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CurrentOdometerDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value
        kms?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(readingDateTime)
        parcel.writeString(type)
    }

}
