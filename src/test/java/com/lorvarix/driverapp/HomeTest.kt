/*
 * Opens Home and waits for the text Vehicle check to appear among its views.
 */
package com.lorvarix.driverapp

import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test

class HomeTest : AppTest() {
    @Test
    fun homeShowsTheDriversVehicle() {
        val home = home()
        waitUntil("the vehicle check card") { "Vehicle check" in texts(home) }
    }
}
