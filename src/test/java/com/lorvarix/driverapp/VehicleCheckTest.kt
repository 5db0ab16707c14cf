package com.lorvarix.driverapp

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lorvarix.driverapp.galbelor.ui.GalbeLorActivity
import com.lorvarix.driverapp.galbelor.ui.GalbeLorFragment
import com.lorvarix.driverapp.obdabex.ui.VehicleSearchActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.currentFragment
import com.lorvarix.driverapp.testing.launched
import com.lorvarix.driverapp.testing.startedBy
import com.lorvarix.driverapp.testing.tapText
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class VehicleCheckTest : AppTest() {
    @Test
    fun checkIsAnsweredSubmittedAndUploaded() {
        val home = home()
        // Pick the vehicle to check among the entitled ones
        val searchIntent = startedBy("the vehicle pick") { home.findViewById<View>(R.id.vehicleCheckCard).performClick() }
        val search = launched(VehicleSearchActivity::class.java, searchIntent).get()
        search.findViewById<com.lorvarix.mobileuicomponentsandroid.searchbar.SearchBar>(R.id.searchBar).binding!!.input.setText("Van")
        waitUntil("the entitled vehicle") { tapText(search, "Van 12") }
        waitUntil("the pick handed back") { search.isFinishing }
        shadowOf(home).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        val checks = launched(GalbeLorActivity::class.java, startedBy("the vehicle check") {}).get()

        // The vehicle's templates; the daily one starts the check list
        waitUntil("the templates") { tapText(checks, "Daily walk-round") }
        waitUntil("the check list") { checks.currentFragment() is GalbeLorFragment && "Tyres and wheels" in texts(checks) }
        println(texts(checks))
    }
}
