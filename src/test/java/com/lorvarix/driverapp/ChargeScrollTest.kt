/*
 * Checks that the charge station cards still follow server changes after a fling. It loads the
 * stations, scrolls the cards, removes one station on the server, redraws the map and waits for
 * that station to drop out.
 */
package com.lorvarix.driverapp

import androidx.recyclerview.widget.RecyclerView
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.testMap
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test
import standin.asList
import standin.asMap

class ChargeScrollTest : AppTest() {
    @Test
    fun theStationsKeepUpdatingAfterTheCardsAreScrolled() {
        val stations = chargeStations()
        val home = stations.requireActivity()
        val map = testMap()
        stations.onMapReady(map)
        waitUntil("the nearest charge points") { "Moorgate Car Park" in stations.adapter.points.map { it.name } }

        // The driver flings the cards and they settle
        val cards = home.findViewById<RecyclerView>(R.id.recyclerView)
        // A horizontal fling of 8000 px/s across the cards.
        cards.fling(8000, 0)
        // Stops the fling at once so the scroll has settled before the data changes.
        cards.stopScroll()

        // A station closes; the next refresh of the map drops it from the cards
        server.fleet["chargePoints"].asList().removeAll { it.asMap()["name"] == "Moorgate Car Park" }
        // Redrawing the overlays by hand triggers the refresh that reloads the stations.
        stations.drawMapOverlays(map)
        waitUntil("the closed station gone") {
            // The non-empty check keeps an empty list, such as one mid-reload, from passing as the
            // station being gone.
            stations.adapter.points.isNotEmpty() && "Moorgate Car Park" !in stations.adapter.points.map { it.name }
        }
    }
}
