/*
 * Checks that a driver whose default vehicle id is blank sees Select a vehicle in the Home header,
 * and that tapping the header title starts the vehicle search.
 */
package com.lorvarix.driverapp

import android.Manifest
import com.lorvarix.driverapp.obdabex.ui.VehicleSearchActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.startedBy
import com.lorvarix.driverapp.testing.waitUntil
import com.lorvarix.mobileuicomponentsandroid.statusbar.PageHeaderPanel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NoVehicleTest : AppTest() {
    @Test
    fun aDriverWithNoVehicleIsOfferedTheVehicleSearch() {
        server.driver("p-100")["defaultVehicleId"] = ""
        val home = home("No vehicle")
        val header = home.findViewById<PageHeaderPanel>(R.id.statusBar)
        waitUntil("the call to select a vehicle") { header.subHeaderTitle.text.toString() == "Select a vehicle" }

        // The camera permission is granted first; the test then expects the tap to start the
        // vehicle search.
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        val search = startedBy("the vehicle search") { header.headerTitle.performClick() }
        assertEquals(VehicleSearchActivity::class.java.name, search.component?.className)
    }
}
