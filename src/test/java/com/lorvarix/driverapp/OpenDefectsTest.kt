/*
 * Opens the check screen for Van 12 through vehicleChecks(). It then waits until the screen's
 * texts include the bodywork defect the server already holds open for that vehicle, with no check
 * answered yet.
 */
package com.lorvarix.driverapp

import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test

class OpenDefectsTest : AppTest() {
    @Test
    fun theVehiclesOpenDefectsAreShownBeforeACheck() {
        val checks = vehicleChecks()
        waitUntil("the open defect reported before") {
            texts(checks).containsAll(listOf("Bodywork", "Scratch on the rear door"))
        }
    }
}
