package com.lorvarix.driverapp

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lorvarix.driverapp.galbelor.ui.GalbeLorActivity
import com.lorvarix.driverapp.galbelor.ui.GalbeLorFragment
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSummaryFragment
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSubmissionFragment
import android.widget.EditText
import org.robolectric.shadows.ShadowDialog
import com.lorvarix.driverapp.obdabex.ui.VehicleSearchActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.currentFragment
import com.lorvarix.driverapp.testing.launched
import com.lorvarix.driverapp.testing.startedBy
import com.lorvarix.driverapp.testing.tapText
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import app.di.KoinHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.asList
import standin.asMap
import org.robolectric.Shadows.shadowOf

class VehicleCheckTest : AppTest() {
    @Test
    fun checkIsAnsweredSubmittedAndUploaded() {
        val home = home()
        waitUntil("the entitled vehicles stored") { runBlocking { KoinHolder.getCheckListManager().getAssets() }.isNotEmpty() }
        // Pick the vehicle to check among the entitled ones
        val searchIntent = startedBy("the vehicle pick") { home.findViewById<View>(R.id.vehicleCheckCard).performClick() }
        val search = launched(VehicleSearchActivity::class.java, searchIntent).get()
        val input = search.findViewById<com.lorvarix.mobileuicomponentsandroid.searchbar.SearchBar>(R.id.searchBar).binding!!.input
        waitUntil("the entitled vehicle") {
            input.setText("Van")
            tapText(search, "Van 12")
        }
        waitUntil("the pick handed back") { search.isFinishing }
        shadowOf(home).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        val checks = launched(GalbeLorActivity::class.java, startedBy("the vehicle check") {}).get()

        // The vehicle's templates; the daily one starts the check list
        waitUntil("the templates") { tapText(checks, "Daily walk-round") }
        waitUntil("the check list") { checks.currentFragment() is GalbeLorFragment && "Tyres and wheels" in texts(checks) }

        // Each answer moves to the next item; the bodywork gets a defect with a photo
        val good = { checks.findViewById<View>(R.id.goodButton).performClick() }
        good(); good()
        checks.findViewById<View>(R.id.defectButton).performClick()
        waitUntil("the defect dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.roadWorthyWrapper).performClick()
        dialog.findViewById<EditText>(R.id.description).setText("Dent in the side door")
        dialog.findViewById<View>(R.id.action).performClick()
        good(); good()
        waitUntil("save and continue") { checks.findViewById<View>(R.id.defectStateSave).visibility == View.VISIBLE }
        checks.findViewById<View>(R.id.actionButton).performClick()
        waitUntil("the summary") { checks.currentFragment() is GalbeLorSummaryFragment }

        // Odometer, failed, one approver, confirmed: the check is submitted
        checks.findViewById<EditText>(R.id.odometerInput).setText("48250")
        checks.findViewById<View>(R.id.failWrapper).performClick()
        checks.findViewById<EditText>(R.id.primaryEmailInput).setText("fleet.manager@harbour.example")
        checks.findViewById<View>(R.id.confirmWrapper).performClick()
        checks.findViewById<View>(R.id.submitButton).performClick()
        waitUntil("the result screen") { checks.currentFragment() is GalbeLorSubmissionFragment }
        waitUntil("the approvers saved") { server.approvers["c-10/p-100"] == listOf("fleet.manager@harbour.example") }
        waitUntil("the check uploaded", 30_000) { server.checks.isNotEmpty() }
        val check = server.checks.single()
        assertEquals(listOf("v-1", "FAIL", 48250.0), listOf(check["assetId"], check["checkResult"], check["odometer"]))
        val defects = server.fleet["defects"].asMap()["v-1"].asList().map { it.asMap() }
        assertEquals("Dent in the side door", defects.last()["description"])
    }
}
