/*
 * Plain data holder for an error code and message; neither is nullable and both default to empty.
 */
package com.lorvarix.usersettings.obdabex.model

data class VehicleTempErrorDTO(
    val errorCode: String = "",
    val errorMessage: String = ""
)
