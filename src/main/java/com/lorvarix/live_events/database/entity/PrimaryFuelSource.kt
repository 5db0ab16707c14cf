/*
 * Describes a fuel source by capacity, type, average consumption and average range, with defaults
 * of 0.0 and an empty string, and flattens it into an Android Parcel. Each double is preceded by
 * an int flag, 0 for null and 1 for present. fuelType goes through writeString, which records null
 * by itself.
 */
package com.lorvarix.live_events.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrimaryFuelSource(
    val fuelCapacity: Double? = 0.0,
    val fuelType: String? = "",
    val averageConsumption: Double? = 0.0,
    val averageRangeKm: Double? = 0.0
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is flag and double, then string, then flag and double twice more. Creator must
     * read in this same sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if(fuelCapacity == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeDouble(fuelCapacity)
        }
        out.writeString(fuelType)
        if(averageConsumption == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeDouble(averageConsumption)
        }
        if(averageRangeKm == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeDouble(averageRangeKm)
        }
    }

    class Creator : Parcelable.Creator<PrimaryFuelSource> {
        override fun createFromParcel(parcel: Parcel): PrimaryFuelSource {
            // Kotlin evaluates arguments left to right, so these reads consume the parcel in the
            // order writeToParcel wrote it.
            return PrimaryFuelSource(if(parcel.readInt()==0) null else parcel.readDouble(),
                parcel.readString(),
                if(parcel.readInt()==0) null else parcel.readDouble(),
                if(parcel.readInt()==0) null else parcel.readDouble())
        }

        override fun newArray(size: Int): Array<PrimaryFuelSource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrimaryFuelSource> = Creator()
    }
}
