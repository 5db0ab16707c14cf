/*
 * Checks that a job action confirmed with no connection and with the OpenID tokens expired still
 * shows at once in the job's details as Accepted.
 */
package com.lorvarix.driverapp

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.tapInDialog
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

class JobActionOfflineTest : AppTest() {
    @Test
    fun offlineAnActionShowsInTheDetailsAtOnce() {
        val (jobs, sheet) = jobActions()
        // The connection is lost, so the update never reaches the server
        val connectivity = jobs.getSystemService(ConnectivityManager::class.java)
        // Empty network capabilities leave the active network with no connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        server.expireOpenIdTokens()
        tapInDialog("Accept")
        sheet.findViewById<View>(R.id.btn_confirm).performClick()

        // The status is read from whichever details fragment is shown once the sheet is confirmed,
        // and polled until it reads Accepted.
        waitUntil("the details showing the job accepted") {
            shownDetails(jobs).requireView().findViewById<TextView>(R.id.onTimeStatus).text.toString() == "Accepted"
        }
    }
}
