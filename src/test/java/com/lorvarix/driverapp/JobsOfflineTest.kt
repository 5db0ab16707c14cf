/*
 * Checks that the job list opened offline shows the jobs from the last fetch. The list is first
 * opened online so the jobs are fetched; then the server renames one job while the connection is
 * cut. Reopening must still show the old titles and not the new one.
 */
package com.lorvarix.driverapp

import android.net.ConnectivityManager
import com.lorvarix.driverapp.ontime.ui.OnTimeActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.openedFrom
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

class JobsOfflineTest : AppTest() {
    @Test
    fun offlineTheJobsLastFetchedAreShown() {
        val home = home()
        val first = openedFrom(home, R.id.galbeLorWidget, OnTimeActivity::class.java)
        waitUntil("the jobs fetched") { texts(first).containsAll(listOf("Deliver pallets", "Morning drop")) }
        first.finish()

        // The job is renamed at the server while the device has no connection
        server.job("j-1")["title"] = "Deliver crates"
        val connectivity = home.getSystemService(ConnectivityManager::class.java)
        // Empty network capabilities cut the active network before the list is opened again.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())

        val again = openedFrom(home, R.id.galbeLorWidget, OnTimeActivity::class.java)
        waitUntil("the stored jobs") { texts(again).containsAll(listOf("Deliver pallets", "Morning drop")) }
        // The new title must not appear, so the shown list came from the device and not the
        // server.
        assertFalse("Deliver crates" in texts(again))
    }
}
