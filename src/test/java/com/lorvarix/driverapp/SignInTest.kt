/*
 * Signs in on a first run and expects OnBoardingActivity as the next screen. It then launches that
 * activity with the same intent and waits for the general first page, "Your vehicle at a glance".
 */
package com.lorvarix.driverapp

import com.lorvarix.driverapp.onboarding.ui.OnBoardingActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.launched
import com.lorvarix.driverapp.testing.signIn
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test

class SignInTest : AppTest() {
    @Test
    fun signInReachesOnboardingOnFirstRun() {
        val next = signIn()
        assertEquals(OnBoardingActivity::class.java.name, next.component?.className)
        // The driver's van is not electric: the general first-run pages, not the EV ones
        val onboarding = launched(OnBoardingActivity::class.java, next).get()
        waitUntil("the general first page") { "Your vehicle at a glance" in texts(onboarding) }
    }
}
