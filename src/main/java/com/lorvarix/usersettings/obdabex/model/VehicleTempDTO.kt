/*
 * Nullable vehicle record passed between Android components as a Parcelable. writeToParcel writes
 * the fields in declaration order, and the private parcel constructor reads them back in exactly
 * that sequence, so adding or reordering a field must be matched on both sides. Strings are
 * written directly, while the nullable number and boolean fields get an int presence marker first.
 */
package com.lorvarix.usersettings.obdabex.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleTempDTO(
    val id: String? = "",
    val registration: String? = null,
    val name: String? = null,
    val type: String? = null,
    val groupId: String? = null,
    val groupName: String? = null,
    val odometerValue: Double? = null,
    val odometerType: String? = null,
    val defaultDriverId: String? = null,
    val tempDriverId: String? = null,
    val status: String? = null,
    val idlingFidelity: Int? = null,
    val engineTotalHours: Double? = null,
    val engineTotalHoursType: String? = null,
    val untrackedVehicle: Boolean? = null
) : Parcelable {

    /**
     * Arguments match the primary constructor's order. Each flagged value reads its int marker
     * before its payload; a marker of 0 yields null and reads nothing further.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0

    )

    // tempDriverId is not part of the text form
    override fun toString(): String {
        // Values are quoted even when null, so a missing string prints as 'null' inside quotes.
        return "VehicleTempDTO(id='$id', registration='$registration', name='$name', type='$type', " +
            "groupId='$groupId', groupName='$groupName', odometerValue=$odometerValue, " +
            "odometerType='$odometerType', defaultDriverId='$defaultDriverId', status='$status', " +
            "idlingFidelity=$idlingFidelity, engineTotalHours=$engineTotalHours, " +
            "engineTotalHoursType='$engineTotalHoursType', untrackedVehicle='$untrackedVehicle')"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the parcel layout that VehicleListDTO also relies on when it writes each
     * item inline.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(registration)
        out.writeString(name)
        out.writeString(type)
        out.writeString(groupId)
        out.writeString(groupName)
        // Example: 1234.5 writes int 1 and then the double, while null writes only int 0, which
        // matches the constructor's check.
        if (odometerValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(odometerValue)
        }
        out.writeString(odometerType)
        out.writeString(defaultDriverId)
        out.writeString(tempDriverId)
        out.writeString(status)
        if (idlingFidelity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(idlingFidelity)
        }
        if (engineTotalHours == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(engineTotalHours)
        }
        out.writeString(engineTotalHoursType)
        if (untrackedVehicle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (untrackedVehicle) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<VehicleTempDTO> {
        override fun createFromParcel(parcel: Parcel): VehicleTempDTO = VehicleTempDTO(parcel)
        override fun newArray(size: Int): Array<VehicleTempDTO?> = arrayOfNulls(size)
    }
}
