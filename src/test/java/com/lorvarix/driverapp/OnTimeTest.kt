package com.lorvarix.driverapp

import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.waitUntil
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.asList
import standin.asMap

class OnTimeTest : AppTest() {
    @Test
    fun jobsAreListedAndActedOn() {
        // The to-do and done lists, the job's details, then its next status with a note
        val (_, sheet) = jobActions()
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
