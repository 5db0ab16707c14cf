/*
 * Checks that cancelling a job needs a driver note. Confirming with an empty note shows the
 * mandatory-note toast, leaves the sheet open and keeps the job ASSIGNED at the server. Confirming
 * once a note is typed cancels the job and stores the note in its info.
 */
package com.lorvarix.driverapp

import android.view.View
import android.widget.EditText
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.tapInDialog
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import standin.asMap

class JobCancelNoteTest : AppTest() {
    @Test
    fun aJobIsCancelledOnlyWithANote() {
        val (jobs, sheet) = jobActions()
        val job = server.job("j-1")

        // Without a note the sheet says one is needed and stays open; nothing reaches the server
        tapInDialog("Cancel job")
        sheet.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(jobs.getString(R.string.jobs_notes_mandatory), ShadowToast.getTextOfLatestToast())
        // Read straight after the click, with no wait, so the refusal must happen before any
        // server call.
        assertEquals(listOf(true, "ASSIGNED"), listOf(sheet.isShowing, job["status"]))

        sheet.findViewById<EditText>(R.id.driverNotes).setText("Customer closed")
        sheet.findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil("the job cancelled at the server") { job["status"] == "CANCELLED" }
        assertEquals("Customer closed", job["info"].asMap()["driverNotes"])
    }
}
