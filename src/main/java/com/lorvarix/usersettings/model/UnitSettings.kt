/*
 * Holds a user's unit preferences as five strings, each tied by Moshi to an upper-case JSON key
 * and defaulting to empty when absent.
 */
package com.lorvarix.usersettings.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tells Moshi to read and write this type through UnitSettingsJsonAdapter instead of by
 * reflection.
 */
@JsonClass(
    generateAdapter = true
)
data class UnitSettings(@Json(name = "CO2_DISTANCE_RATIO")
                        val cO2DistanceRatio: String = "",
                        @Json(name = "DISTANCE")
                        val distance: String = "",
                        @Json(name = "FUEL")
                        val fuel: String = "",
                        @Json(name = "FUEL_CONSUMPTION")
                        val fuelConsumption: String = "",
                        @Json(name = "SPEED")
                        val speed: String = "")
