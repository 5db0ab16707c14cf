/*
 * Walks the per-item answers of the check list: Good, N/A and a defect with a gallery photo go on
 * the first three items, then the first item is answered again and the defect is reopened. Answers
 * are read from the check list's issuesStates, one state per item in order, with an empty string
 * for each unanswered item. The last part shows that a photo added to a reopened defect and then
 * cancelled is deleted from disk, while the photo saved earlier stays on disk and in the item.
 */
package com.lorvarix.driverapp

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.galbelor.history.PhotoGridAdapter
import android.widget.GridView
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.addGalleryPhoto
import com.lorvarix.driverapp.testing.tapText
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.io.File

class DefectDialogTest : AppTest() {
    @Test
    fun answersStayWithTheirItemsAndCancellingADefectKeepsItsSavedPhoto() {
        val checks = vehicleChecks()
        val list = checkList(checks)
        // Returns the Boolean from performClick, which is true when a click listener ran;
        // openDefect relies on it.
        val tap = { id: Int -> checks.findViewById<View>(id).performClick() }
        // Repeated while the screen's double-tap guard ignores the tap
        val openDefect = {
            waitUntil("the defect dialog") { ShadowDialog.getLatestDialog()?.isShowing == true || !tap(R.id.defectButton) }
            ShadowDialog.getLatestDialog()
        }

        // Good, N/A, then a defect with a photo, each on its own item
        tap(R.id.goodButton); tap(R.id.naButton)
        val dialog = openDefect()
        dialog.findViewById<View>(R.id.roadWorthyWrapper).performClick()
        dialog.findViewById<EditText>(R.id.description).setText("Dent in the side door")
        addGalleryPhoto(checks, dialog)
        // The action button saves the defect; the five states then read Good, N/A, Defect and two
        // empties.
        dialog.findViewById<View>(R.id.action).performClick()
        assertEquals(listOf("Good", "N/A", "Defect", "", ""), list.issuesStates.map { it.state })

        // Choosing an answered item again changes that item alone
        val rows = checks.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls back to the top so the first item's row is bound and its title can be tapped.
        rows.scrollToPosition(0)
        // tapText returns whether it found the text; the wait also needs checkedPosition at 0
        // before the item is answered again.
        waitUntil("the first item chosen") { tapText(checks, "Tyres and wheels") && list.checkedPosition == 0 }
        tap(R.id.naButton)
        assertEquals(listOf("N/A", "N/A", "Defect", "", ""), list.issuesStates.map { it.state })

        // The defect opened again shows its photo; a photo added and then cancelled goes, the saved one stays
        rows.scrollToPosition(3)
        // Bodywork is the third item, position 2; scrolling to 3 brings its row into view.
        waitUntil("the defect chosen") { tapText(checks, "Bodywork") && list.checkedPosition == 2 }
        val again = openDefect()
        val grid = again.findViewById<GridView>(R.id.photos).adapter as PhotoGridAdapter
        // single() also asserts that the saved defect holds exactly one photo path.
        val saved = list.issuesStates[2].issueDefects.photos.single()
        assertEquals(listOf(saved), grid.photos)
        addGalleryPhoto(checks, again)
        // The photo just added is the grid's last path.
        val added = grid.photos.last()
        // Cancel, not the action button, so the new photo must be discarded.
        again.cancel()
        waitUntil("the dialog closed") { !again.isShowing }
        // The saved file must still exist and the added one must be gone.
        assertEquals(listOf(true, false), listOf(File(saved).exists(), File(added).exists()))
        assertEquals(listOf(saved), list.issuesStates[2].issueDefects.photos)
        assertEquals("Defect", list.issuesStates[2].state)
    }
}
