/*
 * Holds a nullable latitude and longitude pair that maps to JSON keys and Room columns of the same
 * names and can travel through an Android Parcel. Each value is written as an int presence flag,
 * followed by the double only when the flag is 1. Creator reads the values back in the same order.
 */
package com.lorvarix.live_events.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntrancePosition(
    @Json(name = "latitude") @ColumnInfo(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") @ColumnInfo(name = "longitude") val longitude: Double?,
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: (1.5, null) writes 1, 1.5, 0. createFromParcel must consume the values in exactly
     * this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if(latitude == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if(longitude == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }

    }

    class Creator : Parcelable.Creator<EntrancePosition> {
        override fun createFromParcel(parcel: Parcel): EntrancePosition {
            return EntrancePosition(
                if(parcel.readInt()==0) null else parcel.readDouble(),
                if(parcel.readInt()==0) null else parcel.readDouble())
        }

        override fun newArray(size: Int): Array<EntrancePosition?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a real static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EntrancePosition> = Creator()
    }
}
