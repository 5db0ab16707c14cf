/*
 * After a job is accepted through the action sheet, checks that the details screen shows the new
 * status. It also checks that the details screen's own add-photo button still attaches a gallery
 * photo to the job.
 */
package com.lorvarix.driverapp

import android.view.View
import android.widget.TextView
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.pickGalleryPhoto
import com.lorvarix.driverapp.testing.tapInDialog
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test

class JobDetailsAfterActionTest : AppTest() {
    @Test
    fun afterAnActionTheDetailsShowItAndTakePhotosAgain() {
        val (jobs, sheet) = jobActions()
        tapInDialog("Accept")
        sheet.findViewById<View>(R.id.btn_confirm).performClick()

        // A lambda, so each poll finds whichever details fragment is shown at that moment.
        val details = { shownDetails(jobs) }
        waitUntil("the details showing the job accepted") {
            details().requireView().findViewById<TextView>(R.id.onTimeStatus).text.toString() == "Accepted"
        }

        // The details take photos again once the sheet is gone
        pickGalleryPhoto(jobs) { details().requireView().findViewById<View>(R.id.btn_addPhoto).performClick() }
        waitUntil("the photo attached to the job") { jobImages().size == 1 }
    }
}
