/*
 * Holds one person's settings, with a default for every field so the class can be built with no
 * arguments; unit preferences nest as a UnitSettings.
 */
package com.lorvarix.usersettings.model

/**
 * The nullable strings default to empty but can still be set to null explicitly.
 */
data class PersonSettingsDTO(
        val customerId: String? = "",
        val personId: String? = "",
        val name: String? = "",
        val emailAddress: String? = "",
        val approverEmailAddress: String? = "",
        val mobileNumber: String? = "",
        val emergencyPhoneNumber: String? = "",
        val unitSettings: UnitSettings = UnitSettings(),
        val customerName: String? = "",
        val enabledFeatures: Array<String> = arrayOf(),
        val moveElectricExpert: Boolean? = false,
        val timeZoneId: String? = "",
        val mileageRate: Double? = 0.0
)
