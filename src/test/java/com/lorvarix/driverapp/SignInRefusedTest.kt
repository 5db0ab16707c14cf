/*
 * Drives sign-in up to the point where the browser page would answer. It then hands
 * BrowserActivity a redirect that carries the page's own state but the code "not-issued". The
 * login screen must show its error text, and the server must report the person not signed in.
 */
package com.lorvarix.driverapp

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lorvarix.authentication.view.BrowserActivity
import com.lorvarix.driverapp.login.ui.LoginActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.nextStarted
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric

class SignInRefusedTest : AppTest() {
    @Test
    fun aRefusedCodeLeavesTheDriverOnSignInWithTheError() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitUntil("the sign-in button") { login.findViewById<View>(R.id.loginButton).isEnabled }
        login.findViewById<View>(R.id.loginButton).performClick()
        // The started intent's data is the sign-in page address. Its redirect_uri and state
        // parameters are reused so that only the code differs from a real redirect; the !! fail
        // the test at once if nothing was started.
        val page = nextStarted()!!.data!!
        // The redirect carries a code the server never issued
        val redirect = Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon()
            .appendQueryParameter("state", page.getQueryParameter("state"))
            .appendQueryParameter("code", "not-issued").build()
        Robolectric.buildActivity(BrowserActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).setup()
        // The error is read on the login activity built at the start, so the refusal has to reach
        // that screen.
        waitUntil("the sign-in error") { login.findViewById<View>(R.id.errorText).visibility == View.VISIBLE }
        assertFalse(server.signedIn("p-100"))
    }
}
