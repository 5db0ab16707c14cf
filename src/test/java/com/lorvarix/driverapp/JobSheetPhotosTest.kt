/*
 * Adds a gallery photo from the action sheet and waits until it is attached to the job. It then
 * removes the photo with the delete button in the sheet's own photo list and waits until both the
 * job and S3 are empty.
 */
package com.lorvarix.driverapp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.pickGalleryPhoto
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test

class JobSheetPhotosTest : AppTest() {
    @Test
    fun aPhotoAddedInTheActionSheetIsAttachedAndRemovedThere() {
        val (jobs, sheet) = jobActions()
        pickGalleryPhoto(jobs) { sheet.findViewById<View>(R.id.btn_addPhoto).performClick() }
        waitUntil("the photo attached to the job") { jobImages().size == 1 }
        // The sheet shows the job's thumbnail, whose delete button removes it
        jobPhotoDeleteButton(sheet.findViewById<RecyclerView>(R.id.addPhotosRecycler)).performClick()
        waitUntil("the photo removed from the job and from S3") { jobImages().isEmpty() && server.s3Objects.isEmpty() }
    }
}
