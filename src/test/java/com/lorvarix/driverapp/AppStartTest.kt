/*
 * Smoke test that the login activity starts under Robolectric and ends with a window.
 */
package com.lorvarix.driverapp

import com.lorvarix.driverapp.login.ui.LoginActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherStarts() {
        // setup() takes the activity through create, start, resume and visible, so a crash in any
        // of those steps fails the test.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertNotNull(activity.window.decorView)
    }
}
