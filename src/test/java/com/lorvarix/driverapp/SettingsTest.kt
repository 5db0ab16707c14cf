/*
 * Opens settings from Home's header button and checks that the feedback button starts an
 * ACTION_SENDTO intent whose decoded data contains "/c-10/p-100)". It then logs out with the third
 * button, which must start LoginActivity. Finally it waits for the server to report the session
 * ended and for the "token" preference to be empty.
 */
package com.lorvarix.driverapp

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lorvarix.driverapp.login.ui.LoginActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.startedBy
import com.lorvarix.driverapp.testing.waitUntil
import com.lorvarix.mobileuicomponentsandroid.statusbar.PageHeaderPanel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsTest : AppTest() {
    @Test
    fun logoutEndsTheSessionAndReturnsToSignIn() {
        val home = home()
        home.findViewById<PageHeaderPanel>(R.id.statusBar).rightImageButton.performClick()
        // thirdButton is found only once the settings screen is shown, so its presence marks that
        // the navigation has finished.
        waitUntil("the settings") { home.findViewById<View>(R.id.thirdButton) != null }
        // Feedback goes out as an e-mail that names the driver's company and person
        val feedback = startedBy("the feedback e-mail") { home.findViewById<View>(R.id.firstButton).performClick() }
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        // The data is decoded first so the match holds whether or not the ids are percent-encoded;
        // on failure the raw data string is the assertion message.
        assertTrue(feedback.data.toString(), "/c-10/p-100)" in Uri.decode(feedback.data.toString()))
        val next = startedBy("the sign-in screen") { home.findViewById<View>(R.id.thirdButton).performClick() }
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        waitUntil("the session ended at the server") { !server.signedIn("p-100") }
        // The preferences come from the app's Koin container; a null or an empty token both count
        // as removed.
        val prefs = app.di4.KoinHolder.getKoin().get<android.content.SharedPreferences>()
        waitUntil("the stored token removed") { prefs.getString("token", null).isNullOrEmpty() }
    }
}
