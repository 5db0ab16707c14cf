/*
 * Checks that the check summary reports a failed vehicle lookup as a toast when the network drops
 * after the check list is answered. Every item is answered first, then connectivity is cut, and
 * only then does the action button move on to the summary.
 */
package com.lorvarix.driverapp

import android.net.ConnectivityManager
import android.view.View
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSummaryFragment
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.currentFragment
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

class CheckLoadErrorTest : AppTest() {
    @Test
    fun offlineTheSummarySaysTheVehicleCouldNotBeLoaded() {
        val checks = vehicleChecks()
        checkList(checks)
        // Taps Good on each pass until the save control shows, so the loop answers however many
        // items the list holds.
        waitUntil("every item answered") {
            checks.findViewById<View>(R.id.goodButton).performClick()
            checks.findViewById<View>(R.id.defectStateSave).visibility == View.VISIBLE
        }
        // The connection is lost before the summary looks the vehicle up
        val connectivity = checks.getSystemService(ConnectivityManager::class.java)
        // Empty network capabilities leave the active network in the shadow connectivity manager
        // with no connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        checks.findViewById<View>(R.id.actionButton).performClick()
        waitUntil("the summary") { checks.currentFragment() is GalbeLorSummaryFragment }
        // The toast text is compared with the app's own load-error string rather than a literal.
        waitUntil("the load error") { ShadowToast.getTextOfLatestToast() == checks.getString(R.string.vch_load_error) }
    }
}
