/*
 * From Home, opens the vehicle search and finds a vehicle, then removes it from the server's fleet
 * before the driver picks it. Checks that the app shows the confirmation error screen and that the
 * server keeps no temporary vehicle for the driver.
 */
package com.lorvarix.driverapp

import com.lorvarix.driverapp.obdabex.ui.VehicleConfirmationErrorFragment
import com.lorvarix.driverapp.obdabex.ui.VehicleSearchActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.openedFrom
import com.lorvarix.driverapp.testing.searchInput
import com.lorvarix.driverapp.testing.currentFragment
import com.lorvarix.driverapp.testing.tapText
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.asList
import standin.asMap

class AssignmentRefusedTest : AppTest() {
    @Test
    fun aRefusedAssignmentShowsTheErrorScreen() {
        val home = home()
        val search = openedFrom(home, R.id.assignVehicle, VehicleSearchActivity::class.java)
        val input = search.searchInput()
        // The text is set inside the wait, so each poll re-runs the search until the vehicle's row
        // shows.
        waitUntil("the vehicle found by the search") { input.setText("EV"); "EV Car 7" in texts(search) }
        // The vehicle leaves the fleet before the driver picks it: the server refuses it
        server.fleet["vehicles"].asMap()["c-10"].asList().removeAll { it.asMap()["id"] == "v-2" }
        tapText(search, "EV Car 7")
        waitUntil("the error screen") { search.currentFragment() is VehicleConfirmationErrorFragment }
        // An empty tempVehicleId on the server's driver record means no assignment was stored.
        assertEquals("", server.driver("p-100")["tempVehicleId"])
    }
}
