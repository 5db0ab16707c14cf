package com.lorvarix.driverapp

import com.lorvarix.driverapp.onboarding.ui.OnBoardingActivity
import com.lorvarix.driverapp.testing.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer().start()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun signInReachesOnboardingOnFirstRun() {
        val next = signIn()
        assertEquals(OnBoardingActivity::class.java.name, next.component?.className)
    }
}
