/*
 * Holds label, unit, value, order and key, all nullable, read from JSON and passed between Android
 * components as a Parcelable. Parcelling writes each nullable number as an int flag followed by
 * the number only when present, and createFromParcel reads the flag first to decide whether a
 * number follows, so both methods must keep the same field order.
 */
package com.lorvarix.live_events.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelsDTO(

    @ColumnInfo(name = "label")
    @Json(name = "label")
    val label: String ?,

    @ColumnInfo(name = "unit")
    @Json(name = "unit")
    val unit: String ?,

    @ColumnInfo(name = "value")
    @Json(name = "value")
    val value: Double ?,

    @ColumnInfo(name = "order")
    @Json(name = "order")
    val order: Int ?,

    @ColumnInfo(name = "key")
    @Json(name = "key")
    val key: String?


) : Parcelable{


companion object CREATOR : Parcelable.Creator<ChannelsDTO> {
    override fun createFromParcel(parcel: Parcel): ChannelsDTO {
        return ChannelsDTO( // it is calling the constructor
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<ChannelsDTO?> {
        return arrayOfNulls(size)
    }
}


    override fun describeContents(): Int =0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {

            parcel.writeString(label)
            parcel.writeString(unit)
            // For value = null and order = 3 this writes 0, then 1 and 3; a bare writeDouble could
            // not stand for null.
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(value)
            }
            if (order == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(order)
            }
            parcel.writeString(key)
        }
    }
}
