/*
 * Holds one history entry and its nested defects in a form that can be passed through an Android
 * Parcel or Java serialization. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so any field added, removed or
 * reordered must be changed in both places together. The defect list is written as a count
 * followed by each defect's own parcel form.
 */
package com.lorvarix.driverapp.galbelor.model

import android.os.Parcel
import android.os.Parcelable
import com.lorvarix.galbelor.model.CheckResult
import java.io.Serializable

data class VehicleHistoryPageEntry(
    val key: String,
    var fullDateTime: String,
    val status: String,
    val recipient: String,
    val note: String,
    val odometer: Int,
    val units: String,
    val result: CheckResult,
    var defects: ArrayList<VehicleHistoryPageDefect> = arrayListOf(),
    var isSelected: Boolean = false,
) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleHistoryPageEntry> = Creator()
    }

    class Creator : Parcelable.Creator<VehicleHistoryPageEntry> {
        override fun createFromParcel(parcel: Parcel): VehicleHistoryPageEntry {
            val key = parcel.readString()!!
            val fullDateTime = parcel.readString()!!
            val status = parcel.readString()!!
            val recipient = parcel.readString()!!
            val note = parcel.readString()!!
            val odometer = parcel.readInt()
            val units = parcel.readString()!!
            // The enum is stored by its constant name, so renaming a CheckResult constant makes
            // valueOf throw when reading a parcel written under the old name.
            val result = CheckResult.valueOf(parcel.readString()!!)
            // This count tells the loop how many defect records follow, matching the defects.size
            // written before them.
            val defectSize = parcel.readInt()
            val defects = ArrayList<VehicleHistoryPageDefect>(defectSize).apply {
                for (i in 0 until defectSize) {
                    add(VehicleHistoryPageDefect.CREATOR.createFromParcel(parcel))
                }
            }
            // Any non-zero int reads as true, matching the 1 or 0 written for isSelected.
            val isSelected = parcel.readInt() != 0
            return VehicleHistoryPageEntry(
                key, fullDateTime, status, recipient, note, odometer, units, result, defects, isSelected
            )
        }

        override fun newArray(size: Int): Array<VehicleHistoryPageEntry?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.apply {
            writeString(key)
            writeString(fullDateTime)
            writeString(status)
            writeString(recipient)
            writeString(note)
            writeInt(odometer)
            writeString(units)
            // Writing the name rather than the ordinal keeps the value readable if the enum
            // constants are reordered.
            writeString(result.name)
            // The count goes first so the reader knows how many records to read, for example 2
            // followed by two defect records.
            writeInt(defects.size)
            for (defect in defects) {
                defect.writeToParcel(this, flags)
            }
            writeInt(if (isSelected) 1 else 0)
        }
    }
}
