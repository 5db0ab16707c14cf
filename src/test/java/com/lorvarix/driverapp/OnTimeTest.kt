package com.lorvarix.driverapp

import android.view.View
import com.lorvarix.driverapp.ontime.ui.OnTimeActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.openedFrom
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import com.lorvarix.driverapp.testing.tapText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import standin.asList
import standin.asMap

class OnTimeTest : AppTest() {
    @Test
    fun jobsAreListedAndActedOn() {
        val home = home()
        val jobs = openedFrom(home, R.id.galbeLorWidget, OnTimeActivity::class.java)
        waitUntil("the to-do and done jobs") { "Deliver pallets" in texts(jobs) && "Morning drop" in texts(jobs) }

        // The job's details, then its next status with a note
        tapText(jobs, "Deliver pallets")
        waitUntil("the job's details") { "Use the loading bay" in texts(jobs) }
        jobs.findViewById<View>(R.id.action).performClick()
        waitUntil("the job's actions") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        val statuses = sheet.findViewById<RadioGroup>(R.id.radioStatuses)
        val next = statuses.getChildAt(0) as RadioButton
        next.performClick()
        sheet.findViewById<EditText>(R.id.driverNotes).setText("Bay 3 was free")
        sheet.findViewById<View>(R.id.btn_confirm).performClick()
        val job = server.fleet["jobs"].asList().map { it.asMap() }.first { it["id"] == "j-1" }
        waitUntil("the job changed at the server") { job["status"] != "ASSIGNED" }
        assertEquals("Bay 3 was free", job["info"].asMap()["driverNotes"])
        assertEquals("ACCEPTED", job["status"])
    }
}
