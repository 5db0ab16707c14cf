package com.lorvarix.driverapp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.pickGalleryPhoto
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test

class JobPhotoTokenRenewTest : AppTest() {
    @Test
    fun aPhotoIsRemovedWithANewTokenWhenAwsRefusesTheStoredOne() {
        val jobs = jobDetails()
        // Twice: the first refusal comes to the client the jobs were fetched with, the second to
        // the one the photos made after it
        repeat(2) {
            pickGalleryPhoto(jobs) { jobs.findViewById<View>(R.id.btn_addPhoto).performClick() }
            val delete = jobPhotoDeleteButton(jobs.findViewById<RecyclerView>(R.id.addPhotosRecycler))
            // AWS then refuses the stored OpenID token
            server.expireOpenIdTokens()
            delete.performClick()
            waitUntil("the photo removed with a new token") { jobImages().isEmpty() && server.s3Objects.isEmpty() }
        }
    }
}
