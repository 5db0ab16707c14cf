/*
 * Loads the nearest charge stations, chooses the rapid power filter in its sheet and waits until
 * only the matching stations remain in the card list.
 */
package com.lorvarix.driverapp

import android.view.View
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.chooseInSheet
import com.lorvarix.driverapp.testing.testMap
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test

class ChargeFilterTest : AppTest() {
    @Test
    fun thePowerFilterKeepsOnlyMatchingStations() {
        val stations = chargeStations()
        val home = stations.requireActivity()
        stations.onMapReady(testMap())
        // More than one point first, so the later filter has something to remove.
        waitUntil("the nearest charge points") { stations.adapter.points.size > 1 }

        chooseInSheet({ home.findViewById<View>(R.id.btnFilterPowerCategory).performClick() }, "Rapid charging")
        // distinct() because a station can appear in the adapter more than once; the order must
        // match the adapter's.
        waitUntil("the rapid stations only") { stations.adapter.points.map { it.name }.distinct() == listOf("Canary Wharf East", "Temple Meads") }
    }
}
