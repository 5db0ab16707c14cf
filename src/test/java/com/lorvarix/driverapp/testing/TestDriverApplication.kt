package com.lorvarix.driverapp.testing

import com.lorvarix.driverapp.DriverApplication

/** The app as the tests run it: the same start, on a JVM given a key store first. */
class TestDriverApplication : DriverApplication() {
    override fun onCreate() {
        TestKeyStore.install()
        super.onCreate()
    }
}
