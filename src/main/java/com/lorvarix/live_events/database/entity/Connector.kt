/*
 * Connector holds one connector type with its counts, availability and power figures, and carries
 * Room column names and Moshi JSON names. It also travels between Android components as a
 * Parcelable. writeToParcel writes the eight properties in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together. Nullable numbers and the boolean are written as a presence int (0 for null, 1 for set)
 * followed by the value, while strings rely on Parcel's own null handling.
 */
package com.lorvarix.live_events.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import b4.ParcelDoubleWriter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Connector(
    @ColumnInfo(name = "typeId")
    @Json(name = "typeId")
    val typeId: String? = "",
    @ColumnInfo(name = "typeName")
    @Json(name = "typeName")
    val typeName: String? = "",
    @ColumnInfo(name = "numberOfConnectors")
    @Json(name = "numberOfConnectors")
    val numberOfConnectors: Int? = 0,
    @ColumnInfo(name = "numberOfAvailable")
    @Json(name = "numberOfAvailable")
    val numberOfAvailable: Int? = 0,
    @ColumnInfo(name = "hasConnectorsAvailable")
    @Json(name = "hasConnectorsAvailable")
    val hasConnectorsAvailable: Boolean? = false,
    @ColumnInfo(name = "maxPowerLevel")
    @Json(name = "maxPowerLevel")
    val maxPowerLevel: Double? = null,
    @ColumnInfo(name = "powerCategory")
    @Json(name = "powerCategory")
    val powerCategory: String? = null,
    @ColumnInfo(name = "numberOfOutOfService")
    @Json(name = "numberOfOutOfService")
    val numberOfOutOfService: Int? = null
) : Parcelable {

    companion object {
        /**
         * These are known powerCategory strings; nothing in this class checks powerCategory
         * against them.
         */
        const val POWER_FAST = "FAST"
        const val POWER_RAPID = "RAPID"
        const val POWER_SLOW = "SLOW"

        @JvmField
        val CREATOR: Parcelable.Creator<Connector> = Creator()
    }

    class Creator : Parcelable.Creator<Connector> {
        override fun createFromParcel(parcel: Parcel): Connector {
            // Each nullable number reads its presence int first, and a 0 yields null without
            // reading a value. So numberOfAvailable = 3 arrives as 1 then 3, and null arrives as a
            // single 0.
            return Connector(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<Connector?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(typeId)
        out.writeString(typeName)
        if (numberOfConnectors == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(numberOfConnectors)
        }
        if (numberOfAvailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(numberOfAvailable)
        }
        // The boolean is written as a presence int plus 1 for true or 0 for false, which
        // createFromParcel turns back with != 0.
        if (hasConnectorsAvailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasConnectorsAvailable) 1 else 0)
        }
        if (maxPowerLevel == null) {
            out.writeInt(0)
        } else {
            // createFromParcel expects a nonzero int followed by the double at this position, so
            // this call has to produce exactly that pair.
            ParcelDoubleWriter.writeDouble(out, 1, maxPowerLevel)
        }
        out.writeString(powerCategory)
        if (numberOfOutOfService == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(numberOfOutOfService)
        }
    }
}
