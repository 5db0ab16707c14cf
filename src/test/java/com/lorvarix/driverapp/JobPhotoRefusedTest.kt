/*
 * Checks that a gallery photo whose upload fails after the OpenID tokens expire is neither
 * attached to the job nor stored at S3. The photo list must keep showing it from a local path.
 */
package com.lorvarix.driverapp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ontime.adapters.PhotoAdapter
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.pickGalleryPhoto
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class JobPhotoRefusedTest : AppTest() {
    @Test
    fun aPhotoS3RefusesIsNotAttachedAndStaysOnTheDevice() {
        val jobs = jobDetails()

        // S3 no longer knows the app's identity: the upload fails and is logged
        server.expireOpenIdTokens()
        pickGalleryPhoto(jobs) { jobs.findViewById<View>(R.id.btn_addPhoto).performClick() }
        // Waits for the log line tagged OntimePhotosViewModel with the message call failed.
        waitUntil("the failed upload logged") { ShadowLog.getLogsForTag("OntimePhotosViewModel").any { it.msg == "call failed" } }

        assertEquals(listOf(0, 0), listOf(jobImages().size, server.s3Objects.size))
        val shown = (jobs.findViewById<RecyclerView>(R.id.addPhotosRecycler).adapter as PhotoAdapter).photoUrls
        // A local photo shows as a file: URI or an absolute path; a list of one true means one
        // photo, shown locally.
        assertEquals(listOf(true), shown.map { it.startsWith("file:") || it.startsWith("/") })
    }
}
