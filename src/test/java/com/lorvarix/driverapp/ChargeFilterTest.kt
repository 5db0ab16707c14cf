package com.lorvarix.driverapp

import android.view.View
import com.lorvarix.driverapp.home.ui.chargestation.ChargeStationFragment
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.chooseInSheet
import com.lorvarix.driverapp.testing.currentFragment
import com.lorvarix.driverapp.testing.testMap
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test

class ChargeFilterTest : AppTest() {
    @Test
    fun thePowerFilterKeepsOnlyMatchingStations() {
        server.driver("p-100")["defaultVehicleId"] = "v-2"
        val home = home("EV CAR 7")
        waitUntil("the charge stations entry") { home.findViewById<View>(R.id.chargeStationView).visibility == View.VISIBLE }
        home.findViewById<View>(R.id.chargeStationView).performClick()
        waitUntil("the map screen") { home.currentFragment() is ChargeStationFragment }
        val stations = home.currentFragment() as ChargeStationFragment
        stations.onMapReady(testMap())
        waitUntil("the nearest charge points") { stations.adapter.points.size > 1 }

        chooseInSheet({ home.findViewById<View>(R.id.btnFilterPowerCategory).performClick() }, "Rapid charging")
        waitUntil("the rapid stations only") { stations.adapter.points.map { it.name }.distinct() == listOf("Canary Wharf East", "Temple Meads") }
    }
}
