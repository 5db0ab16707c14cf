/*
 * Turns temporary privacy on for the next ride through Home's privacy widget and then off again.
 * Each step waits first for the driver's flags at the server, then for Home's button to switch
 * between the disable and enable labels.
 */
package com.lorvarix.driverapp

import android.view.View
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.chooseInSheet
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test

class PrivacyTest : AppTest() {
    @Test
    fun privacyTurnsOnUntilTheNextJourneyAndOff() {
        val home = home()
        val driver = server.driver("p-100")
        // The trailing Unit makes the lambda a () -> Unit, dropping performClick's Boolean result;
        // each use clicks the widget again to reopen the sheet.
        val privacy = { home.findViewById<View>(R.id.privacyWidget).performClick(); Unit }
        chooseInSheet(privacy, home.getString(R.string.privacy_next_ride))
        // Both flags must be true: privacy on, and limited to the next journey only.
        waitUntil("privacy on at the server") { driver["tempPrivateMode"] == true && driver["tempPrivateModeNextJourneyOnly"] == true }
        waitUntil("privacy on at Home") { home.getString(R.string.button_disable_privacy) in texts(home) }

        chooseInSheet(privacy, home.getString(R.string.privacy_off))
        waitUntil("privacy off at the server") { driver["tempPrivateMode"] == false }
        waitUntil("privacy off at Home") { home.getString(R.string.button_enable_privacy) in texts(home) }
    }
}
