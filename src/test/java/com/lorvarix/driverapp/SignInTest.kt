package com.lorvarix.driverapp

import com.lorvarix.driverapp.onboarding.ui.OnBoardingActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Test

class SignInTest : AppTest() {
    @Test
    fun signInReachesOnboardingOnFirstRun() {
        val next = signIn()
        assertEquals(OnBoardingActivity::class.java.name, next.component?.className)
    }
}
