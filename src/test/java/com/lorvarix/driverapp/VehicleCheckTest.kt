package com.lorvarix.driverapp

import android.view.View
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSubmissionFragment
import android.widget.EditText
import org.robolectric.shadows.ShadowDialog
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.addGalleryPhoto
import com.lorvarix.driverapp.testing.openedFrom
import com.lorvarix.driverapp.obdabex.ui.VehicleSearchActivity
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.currentFragment
import com.lorvarix.driverapp.testing.tapText
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.asList
import standin.asMap

class VehicleCheckTest : AppTest() {
    @Test
    fun checkIsAnsweredSubmittedAndUploaded() {
        val home = home()
        val checks = vehicleChecks(home)

        // The vehicle's templates; the daily one starts the check list
        checkList(checks)

        // Each answer moves to the next item; the bodywork gets a defect with a photo
        val good = { checks.findViewById<View>(R.id.goodButton).performClick() }
        good(); good()
        checks.findViewById<View>(R.id.defectButton).performClick()
        waitUntil("the defect dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.roadWorthyWrapper).performClick()
        dialog.findViewById<EditText>(R.id.description).setText("Dent in the side door")
        // A photo from the gallery: the add cell asks for the camera permission, then the picker
        addGalleryPhoto(checks, dialog)
        dialog.findViewById<View>(R.id.action).performClick()
        good(); good()

        // The summary names the vehicle and offers its odometer; failed, one approver, confirmed
        fillSummary(checks, passed = false, odometer = null)
        waitUntil("the vehicle on the summary") { texts(checks).containsAll(listOf("Van 12", "LV21 KTA", "48210")) }
        checks.findViewById<View>(R.id.submitButton).performClick()
        waitUntil("the result screen") { checks.currentFragment() is GalbeLorSubmissionFragment }
        waitUntil("the approvers saved") { server.approvers["c-10/p-100"] == listOf("fleet.manager@harbour.example") }
        waitUntil("the check uploaded", 60_000) { server.checks.isNotEmpty() }
        val check = server.checks.single()
        // The van's position from its live info goes with the check
        assertEquals(listOf("v-1", "FAIL", 48210.0, 51.5072, -0.1276), listOf("assetId", "checkResult", "odometer", "latitude", "longitude").map { check[it] })
        val defects = server.fleet["defects"].asMap()["v-1"].asList().map { it.asMap() }
        assertEquals("Dent in the side door", defects.last()["description"])
        assertEquals(listOf("ph-1"), defects.last()["photoIds"])
        assertEquals(1, server.photos.size)

        // The checked vehicle is offered first the next time a vehicle is picked for a check
        val pick = openedFrom(home, R.id.vehicleCheckCard, VehicleSearchActivity::class.java)
        waitUntil("the checked vehicle among the frequent ones") {
            texts(pick).dropWhile { it != "Frequent" }.take(2) == listOf("Frequent", "Van 12")
        }
    }
}
