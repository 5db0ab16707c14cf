/*
 * Carries one settings record with customer, group, default and temporary vehicle, and
 * private-mode fields. Each field defaults to an empty string or false, so it can be built with no
 * arguments. @Parcelize generates the Parcelable code, so it can be passed in bundles and intents.
 */
package com.lorvarix.usersettings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZenriNixDTO(
    val id: String = "",
    val customerId: String = "",
    val name: String = "",
    val active: Boolean = false,
    val activeDate: String = "",
    val groupId: String = "",
    val groupName: String = "",
    val defaultVehicleId: String = "",
    val tempVehicleId: String = "",
    val tempVehicleExpiry: String = "",
    val tempVehicleNextJourneyOnly: Boolean = false,
    val hasKeyOrDefaultVehicleId: Boolean = false,
    val tempPrivateMode: Boolean = false,
    val tempPrivateModeNextJourneyOnly: Boolean = false
) : Parcelable {

    /**
     * Lists all fields in declaration order, with string values and active in single quotes and
     * the other flags bare.
     */
    override fun toString(): String {
        return "ZenriNixDTO(id='$id', customerId='$customerId', name='$name', active='$active', " +
            "activeDate='$activeDate', groupId='$groupId', groupName='$groupName', " +
            "defaultVehicleId='$defaultVehicleId', tempVehicleId='$tempVehicleId', " +
            "tempVehicleExpiry='$tempVehicleExpiry', tempVehicleNextJourneyOnly=$tempVehicleNextJourneyOnly, " +
            "hasKeyOrDefaultVehicleId=$hasKeyOrDefaultVehicleId, tempPrivateMode=$tempPrivateMode, " +
            "tempPrivateModeNextJourneyOnly=$tempPrivateModeNextJourneyOnly)"
    }
}
