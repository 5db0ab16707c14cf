package com.lorvarix.driverapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ontime.adapters.PhotoAdapter
import com.lorvarix.driverapp.ontime.ui.OnTimeActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.openedFrom
import com.lorvarix.driverapp.testing.tapText
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import com.lorvarix.driverapp.testing.installGallery
import com.lorvarix.driverapp.testing.photoFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.asList
import standin.asMap

class JobPhotosTest : AppTest() {
    @Test
    fun aPhotoIsAddedToTheJobAndDeleted() {
        val home = home()
        val jobs = openedFrom(home, R.id.galbeLorWidget, OnTimeActivity::class.java)
        // Details open once both lists are in
        waitUntil("the to-do and done jobs") { "Deliver pallets" in texts(jobs) && "Morning drop" in texts(jobs) }
        tapText(jobs, "Deliver pallets")
        waitUntil("the job's details") { "Use the loading bay" in texts(jobs) }

        // A photo from the gallery goes to S3 and is attached to the job, with a thumbnail
        shadowOf(jobs.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        installGallery()
        jobs.findViewById<View>(R.id.btn_addPhoto).performClick()
        val picker = shadowOf(jobs).nextStartedActivityForResult
        shadowOf(jobs).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photoFile())))
        val job = server.fleet["jobs"].asList().map { it.asMap() }.first { it["id"] == "j-1" }
        fun images() = job["attachments"]?.asMap()?.get("images")?.asList().orEmpty()
        waitUntil("the photo attached to the job") { images().size == 1 }
        assertEquals(2, server.s3Objects.size)

        // The job's thumbnail replaces the picked photo; its delete button removes the photo from
        // the job and from S3
        val photos = jobs.findViewById<RecyclerView>(R.id.addPhotosRecycler)
        waitUntil("the job's thumbnail") {
            (photos.adapter as PhotoAdapter).photoUrls.singleOrNull()?.endsWith("thumbnails/" + images().single().asMap()["source"].asMap()["key"]) == true &&
                photos.findViewHolderForAdapterPosition(0) != null
        }
        photos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteIcon).performClick()
        waitUntil("the photo removed from the job and from S3") { images().isEmpty() && server.s3Objects.isEmpty() }
    }
}
