/*
 * After sign-in, records the stored token, makes the server expire its tokens and change the
 * distance unit to "mi", then launches Home again. It waits for the new unit in the stored
 * settings and asserts that the stored token has changed.
 */
package com.lorvarix.driverapp

import android.content.Intent
import android.content.SharedPreferences
import app.settings.di.ServiceLocator
import com.lorvarix.driverapp.home.ui.MainActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.launched
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import standin.asMap

class TokenRefreshTest : AppTest() {
    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallRepeated() {
        home()
        val prefs = app.di4.KoinHolder.getKoin().get<SharedPreferences>()
        // Read before the expiry, so the final assertion compares it with whatever token the
        // refresh stored afterwards.
        val token = prefs.getString("token", null)
        server.expireTokens()
        server.person("p-100")["unitSettings"].asMap()["DISTANCE"] = "mi"
        launched(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // The tokens were expired first, so the new unit arriving means the settings call went
        // through after a refresh.
        waitUntil("the settings fetched with a new token") {
            ServiceLocator.getSettingsDataSource().loadPersonSettings()?.unitSettings?.distance == "mi"
        }
        assertNotEquals(token, prefs.getString("token", null))
    }
}
