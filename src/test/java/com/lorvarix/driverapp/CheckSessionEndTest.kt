package com.lorvarix.driverapp

import android.view.View
import com.lorvarix.driverapp.login.ui.LoginActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.nextStarted
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckSessionEndTest : AppTest() {
    @Test
    fun aCheckSentAfterTheSessionEndedReturnsToSignIn() {
        val checks = vehicleChecks()
        checkList(checks)
        repeat(5) { checks.findViewById<View>(R.id.goodButton).performClick() }
        fillSummary(checks, passed = true)

        // The sign-in is withdrawn before the check goes: the check screen sends the driver to sign in, nothing is sent
        server.revokeSessions()
        checks.findViewById<View>(R.id.submitButton).performClick()
        waitUntil("the sign-in screen", 60_000) { nextStarted()?.component?.className == LoginActivity::class.java.name }
        assertEquals(0, server.checks.size)
    }
}
