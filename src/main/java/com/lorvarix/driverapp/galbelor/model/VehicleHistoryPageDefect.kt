/*
 * Describes one defect shown on a vehicle history page, made of a title, a description and a list
 * of photo strings. It can be passed between Android components as a Parcelable and can also be
 * serialized with Java serialization.
 */
package com.lorvarix.driverapp.galbelor.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class VehicleHistoryPageDefect(
    val title: String,
    val description: String,
    val photos: List<String>
) : Parcelable, Serializable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(title)
        writeString(description)
        writeStringList(photos)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<VehicleHistoryPageDefect> {

        /**
         * Reads the fields in the same order that writeToParcel writes them. Each !! throws if the
         * parcel holds null at that position.
         */
        override fun createFromParcel(parcel: Parcel) = VehicleHistoryPageDefect(
            title = parcel.readString()!!,
            description = parcel.readString()!!,
            photos = parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<VehicleHistoryPageDefect>(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleHistoryPageDefect> = Creator()
    }
}
