/*
 * Signs in, then removes the privacy feature from the person's enabled features on the server and
 * asks for privacy on the next ride from Home's widget sheet. The server's tempPrivateMode must
 * stay false and Home must still offer "Turn privacy on".
 */
package com.lorvarix.driverapp

import android.view.View
import com.lorvarix.driverapp.home.ui.HomeFragment
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.chooseInSheet
import com.lorvarix.driverapp.testing.currentFragment
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test

class PrivacyRefusedTest : AppTest() {
    @Test
    fun privacyTheServerRefusesStaysOff() {
        val home = home()
        // The company withdraws the privacy feature after the driver signed in
        (server.person("p-100")["enabledFeatures"] as MutableList<*>).remove("FEATURE_DRIVER_ID_PRIVACY")

        chooseInSheet({ home.findViewById<View>(R.id.privacyWidget).performClick() }, home.getString(R.string.privacy_next_ride))
        val state = (home.currentFragment() as HomeFragment).homeViewModel.assignmentStateFlow
        // Waits for the home view model's assignment state to read "2000" before the assertions,
        // so they run after the request has been answered rather than before it was sent.
        waitUntil("the refusal") { state.value == "2000" }
        assertEquals(false, server.driver("p-100")["tempPrivateMode"])
        assertEquals(true, "Turn privacy on" in texts(home))
    }
}
