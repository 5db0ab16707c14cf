/*
 * Loads the nearest charge points into Home and selects one through the map view model. Checks
 * that its detail shows the connectors and name, and that the directions button starts an intent
 * with the station's geo URI.
 */
package com.lorvarix.driverapp

import android.view.View
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.testMap
import com.lorvarix.driverapp.testing.startedBy
import com.lorvarix.driverapp.testing.texts
import org.junit.Assert.assertEquals
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test

class ChargeStationsTest : AppTest() {
    @Test
    fun nearestChargePointsAreListed() {
        val stations = chargeStations()
        val home = stations.requireActivity()
        stations.onMapReady(testMap())
        waitUntil("the nearest charge point") { "Moorgate Car Park" in texts(home) }
        // A charge point chosen on the map (the map itself needs Play services) opens its detail:
        // connectors and directions
        val moorgate = stations.adapter.points.first { it.name == "Moorgate Car Park" }
        stations.getMapViewModel().notifyChargeStationSelectionChanged(moorgate)
        waitUntil("the detail") {
            val connectors = home.findViewById<android.view.ViewGroup>(R.id.connectors)
            // Waits for both the connector rows and the name, so the detail is fully bound and not
            // just opened.
            connectors.childCount > 0 && "Moorgate Car Park" == home.findViewById<android.widget.TextView>(R.id.name).text.toString()
        }
        val directions = startedBy("the directions") { home.findViewById<View>(R.id.navigateButton).performClick() }
        // The geo URI repeats the station's coordinates as the location and as the q search.
        assertEquals("geo:51.518,-0.089?q=51.518,-0.089", directions.data.toString())
    }
}
