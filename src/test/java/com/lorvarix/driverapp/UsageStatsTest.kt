/*
 * Assigns Truck 3 from Home's vehicle search, waits for the server to record v-3, confirms, and
 * launches Home from the intent that confirming started. It then opens the search again: before
 * any typing, a "Frequent" heading followed by Truck 3 must show. Typing "EV" replaces it with
 * results, and clearing the text brings it back.
 */
package com.lorvarix.driverapp

import android.view.View
import com.lorvarix.driverapp.home.ui.MainActivity
import com.lorvarix.driverapp.obdabex.ui.VehicleSearchActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.openedFrom
import com.lorvarix.driverapp.testing.pickVehicle
import com.lorvarix.driverapp.testing.searchInput
import com.lorvarix.driverapp.testing.launched
import com.lorvarix.driverapp.testing.startedBy
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test

class UsageStatsTest : AppTest() {
    @Test
    fun anAssignedVehicleLeadsTheFrequentOnesNextTime() {
        var home = home()
        val firstSearch = openedFrom(home, R.id.assignVehicle, VehicleSearchActivity::class.java)
        firstSearch.pickVehicle("Truck", "Truck 3")
        waitUntil("the assignment at the server") { server.driver("p-100")["tempVehicleId"] == "v-3" }
        // Home is replaced by the activity the confirm button starts, so the second search opens
        // from the current Home.
        home = launched(MainActivity::class.java,
            startedBy("home after the confirmation") { firstSearch.findViewById<View>(R.id.confirm)?.performClick() }).get()

        // Before any search, the vehicles used before are offered, the most assigned first
        val search = openedFrom(home, R.id.assignVehicle, VehicleSearchActivity::class.java)
        waitUntil("the frequent vehicles") { "Frequent" in texts(search) }
        val shown = texts(search)
        // dropWhile skips everything above the heading, so only the heading and the first entry
        // below it are compared.
        assertEquals(listOf("Frequent", "Truck 3"), shown.dropWhile { it != "Frequent" }.take(2))
        // A search replaces them; clearing it brings them back
        val input2 = search.searchInput()
        input2.setText("EV")
        // Both conditions are needed: the results have appeared and the frequent list is gone.
        waitUntil("the search results") { "EV Car 7" in texts(search) && "Frequent" !in texts(search) }
        input2.setText("")
        waitUntil("the frequent vehicles again") { texts(search).dropWhile { it != "Frequent" }.take(2) == listOf("Frequent", "Truck 3") }
    }
}
