/*
 * Picks EV Car 7 from the search opened by Home's assign button and waits until the server records
 * v-2 as the driver's temporary vehicle. It then taps confirm and expects MainActivity as the next
 * screen.
 */
package com.lorvarix.driverapp

import android.view.View
import com.lorvarix.driverapp.home.ui.MainActivity
import com.lorvarix.driverapp.obdabex.ui.VehicleSearchActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.openedFrom
import com.lorvarix.driverapp.testing.pickVehicle
import com.lorvarix.driverapp.testing.startedBy
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test

class VehicleSearchTest : AppTest() {
    @Test
    fun anotherVehicleIsAssignedAndConfirmed() {
        val home = home()
        val search = openedFrom(home, R.id.assignVehicle, VehicleSearchActivity::class.java)
        search.pickVehicle("EV", "EV Car 7")
        val driver = server.driver("p-100")
        waitUntil("the assignment at the server") { driver["tempVehicleId"] == "v-2" }
        // The assignment is checked at the server before confirming, so the server update is shown
        // not to depend on the confirm tap.
        val next = startedBy("home after the confirmation") { search.findViewById<View>(R.id.confirm)?.performClick() }
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }
}
