/*
 * After sign-in the server revokes its sessions. Home is then launched again, and the test waits
 * until the next started activity is LoginActivity, meaning the refused refresh sent the driver
 * back to sign in.
 */
package com.lorvarix.driverapp

import android.content.Intent
import com.lorvarix.driverapp.home.ui.MainActivity
import com.lorvarix.driverapp.login.ui.LoginActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.launched
import com.lorvarix.driverapp.testing.nextStarted
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class SessionEndTest : AppTest() {
    @Test
    fun aRefusedRefreshTokenReturnsToSignIn() {
        home()
        server.revokeSessions()
        // Home is launched anew so that its startup requests meet the revoked session.
        launched(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        waitUntil("the sign-in screen") { nextStarted()?.component?.className == LoginActivity::class.java.name }
    }
}
