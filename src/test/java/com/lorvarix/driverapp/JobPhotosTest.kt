package com.lorvarix.driverapp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.pickGalleryPhoto
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.asMap

class JobPhotosTest : AppTest() {
    @Test
    fun aPhotoIsAddedToTheJobAndDeleted() {
        // Details open once both lists are in
        val jobs = jobDetails()

        // A photo from the gallery goes to S3 and is attached to the job, with a thumbnail
        pickGalleryPhoto(jobs) { jobs.findViewById<View>(R.id.btn_addPhoto).performClick() }
        waitUntil("the photo attached to the job") { jobImages().size == 1 }
        assertEquals(listOf(2, "eu-west-1"), listOf(server.s3Objects.size, jobImages().single().asMap()["source"].asMap()["region"]))

        // The job's thumbnail replaces the picked photo; its delete button removes the photo from
        // the job and from S3
        jobPhotoDeleteButton(jobs.findViewById<RecyclerView>(R.id.addPhotosRecycler)).performClick()
        waitUntil("the photo removed from the job and from S3") { jobImages().isEmpty() && server.s3Objects.isEmpty() }
    }
}
