/*
 * Describes one connector type at a station, with optional counts, availability and power level,
 * and copies it through a Parcel. Strings are written directly, and each nullable number or
 * boolean is written as an int presence flag followed by the value. Creator.createFromParcel reads
 * the fields in the same order, so adding or moving a property needs the same change on both
 * sides.
 */
package com.lorvarix.live_events.model

import android.os.Parcel
import android.os.Parcelable
import b4.ParcelDoubleWriter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectorDTO
(
    @Json(name = "typeId")
    val typeId: String? = null,
    @Json(name = "typeName")
    val typeName: String? = null,
    @Json(name = "numberOfConnectors")
    val numberOfConnectors: Int? = null,
    @Json(name = "numberOfAvailable")
    val numberOfAvailable: Int? = null,
    @Json(name = "hasConnectorsAvailable")
    val hasConnectorsAvailable: Boolean? = null,
    @Json(name = "maxPowerLevel")
    val maxPowerLevel: Double? = null,
    @Json(name = "powerCategory")
    val powerCategory: String? = null,
    @Json(name = "numberOfOutOfService")
    val numberOfOutOfService: Int? = null
) : Parcelable
{
    override fun writeToParcel (parcel: Parcel, flags: Int) {
        with (parcel) {
            // writeString accepts null, so the string fields need no separate flag.
            writeString (typeId)
            writeString (typeName)
            // Each optional value is preceded by a null flag
            if (numberOfConnectors == null) {
                writeInt (0)
            } else {
                writeInt (1)
                writeInt (numberOfConnectors)
            }
            if (numberOfAvailable == null) {
                writeInt (0)
            } else {
                writeInt (1)
                writeInt (numberOfAvailable)
            }
            if (hasConnectorsAvailable == null) {
                writeInt (0)
            } else {
                writeInt (1)
                writeInt (if (hasConnectorsAvailable) 1 else 0)
            }
            if (maxPowerLevel == null) {
                writeInt (0)
            } else {
                // createFromParcel reads a nonzero int followed by a double at this position, so
                // this call must leave that same pair in the parcel.
                ParcelDoubleWriter.writeDouble(parcel, 1, maxPowerLevel)
            }
            writeString (powerCategory)
            if (numberOfOutOfService == null) {
                writeInt (0)
            } else {
                writeInt (1)
                writeInt (numberOfOutOfService)
            }
        }
    }

    override fun describeContents (): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ConnectorDTO> {
        override fun createFromParcel (parcel: Parcel): ConnectorDTO {
            // Kotlin evaluates these arguments left to right, so each presence flag is read just
            // before its value. For numberOfConnectors = 4 the parcel holds 1 then 4 and the
            // reader yields 4, while null writes a lone 0 and nothing more is read for that field.
            return ConnectorDTO(
                parcel.readString (),
                parcel.readString (),
                if (parcel.readInt () == 0) null else parcel.readInt (),
                if (parcel.readInt () == 0) null else parcel.readInt (),
                if (parcel.readInt () == 0) null else parcel.readInt () != 0,
                if (parcel.readInt () == 0) null else parcel.readDouble (),
                parcel.readString (),
                if (parcel.readInt () == 0) null else parcel.readInt ()
            )
        }

        override fun newArray (size: Int): Array<ConnectorDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up to rebuild instances from
         * a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectorDTO> = Creator()
    }
}
