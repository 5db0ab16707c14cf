/*
 * Checks that opening Home again refetches the person settings. After sign-in the server's
 * distance unit becomes "mi", MainActivity is launched again, and the test waits until the
 * settings data source's stored copy reports that unit.
 */
package com.lorvarix.driverapp

import android.content.Intent
import app.settings.di.ServiceLocator
import com.lorvarix.driverapp.home.ui.MainActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.launched
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import standin.asMap

class RefreshSettingsTest : AppTest() {
    @Test
    fun homeRefreshesTheStoredSettingsInTheBackground() {
        home()
        // The fleet changes the driver's units after sign-in; Home opened again picks them up
        server.person("p-100")["unitSettings"].asMap()["DISTANCE"] = "mi"
        launched(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // Reads the locally stored settings, not the server, so the wait ends only once the app
        // has fetched and saved them; a null result while nothing is stored keeps it waiting.
        waitUntil("the refreshed settings stored") {
            ServiceLocator.getSettingsDataSource().loadPersonSettings()?.unitSettings?.distance == "mi"
        }
    }
}
