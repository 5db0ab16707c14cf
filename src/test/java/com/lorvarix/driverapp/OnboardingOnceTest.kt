/*
 * Checks that a second start after a finished sign-in skips the first-run pages. home() signs in
 * and reaches Home, then a fresh LoginActivity is built, and the activity it starts must be
 * MainActivity.
 */
package com.lorvarix.driverapp

import com.lorvarix.driverapp.home.ui.MainActivity
import com.lorvarix.driverapp.login.ui.LoginActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.nextStarted
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class OnboardingOnceTest : AppTest() {
    @Test
    fun theNextStartGoesStraightHome() {
        home()
        // The app started again: the stored sign-in leads past the first-run pages
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        var next: String? = null
        // nextStarted() can return null until the login screen has decided where to go; the also
        // block keeps the class name, so the assertion reads the same value that ended the wait.
        waitUntil("the screen after the start") { nextStarted()?.component?.className?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next)
    }
}
