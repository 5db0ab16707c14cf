/*
 * Parcelable wrapper that pairs a total count with a list of VehicleTempDTO items. The private
 * parcel constructor reads back, in the same order, what writeToParcel emits, and hands each item
 * to VehicleTempDTO's own parceling.
 */
package com.lorvarix.usersettings.obdabex.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleListDTO(
    val totalCount: Int = 0,
    val items: List<VehicleTempDTO> = emptyList()
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<VehicleTempDTO>().apply {
            repeat(parcel.readInt()) {
                add(VehicleTempDTO.createFromParcel(parcel))
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalCount)
        // The item count is written separately from totalCount, so the reader knows how many items
        // to read regardless of totalCount's value.
        out.writeInt(items.size)
        items.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<VehicleListDTO> {
        override fun createFromParcel(parcel: Parcel): VehicleListDTO = VehicleListDTO(parcel)
        override fun newArray(size: Int): Array<VehicleListDTO?> = arrayOfNulls(size)
    }
}
