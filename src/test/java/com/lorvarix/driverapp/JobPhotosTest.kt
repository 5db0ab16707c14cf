package com.lorvarix.driverapp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ontime.adapters.PhotoAdapter
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.pickGalleryPhoto
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.asList
import standin.asMap

class JobPhotosTest : AppTest() {
    @Test
    fun aPhotoIsAddedToTheJobAndDeleted() {
        // Details open once both lists are in
        val jobs = jobDetails()

        // A photo from the gallery goes to S3 and is attached to the job, with a thumbnail
        pickGalleryPhoto(jobs) { jobs.findViewById<View>(R.id.btn_addPhoto).performClick() }
        val job = server.fleet["jobs"].asList().map { it.asMap() }.first { it["id"] == "j-1" }
        fun images() = job["attachments"]?.asMap()?.get("images")?.asList().orEmpty()
        waitUntil("the photo attached to the job") { images().size == 1 }
        assertEquals(listOf(2, "eu-west-1"), listOf(server.s3Objects.size, images().single().asMap()["source"].asMap()["region"]))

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
