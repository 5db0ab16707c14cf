package com.lorvarix.driverapp

import android.view.View
import com.lorvarix.driverapp.home.ui.MainActivity
import com.lorvarix.driverapp.login.ui.LoginActivity
import com.lorvarix.driverapp.onboarding.ui.OnBoardingActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.launched
import com.lorvarix.driverapp.testing.signIn
import com.lorvarix.driverapp.testing.startedBy
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The start command (README): runs the app from its launcher against the stand-in back end and
 * prints what each screen shows. Not part of the test run (its name does not end in Test).
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        val launcher = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        println("Sign-in screen: " + texts(launcher))
        val onboarding = launched(OnBoardingActivity::class.java, signIn()).get()
        println("Signed in as dana; first-run page: " + texts(onboarding))
        val next = startedBy("home") { onboarding.findViewById<View>(R.id.nextButton).performClick() }
        val home = launched(MainActivity::class.java, next).get()
        waitUntil("the vehicle on home") { "VAN 12" in texts(home) }
        println("Home: " + texts(home))
    }
}
