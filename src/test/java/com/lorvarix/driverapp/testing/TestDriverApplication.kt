package com.lorvarix.driverapp.testing

import android.app.Application.getProcessName
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.work.Configuration
import androidx.work.WorkManager
import com.lorvarix.driverapp.DriverApplication

/** The app as the tests run it: the same start, on a JVM given a key store first. */
class TestDriverApplication : DriverApplication() {
    override fun onCreate() {
        TestKeyStore.install()
        // A working internet connection, as a device on Wi-Fi reports it
        val connectivity = getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // WorkManager as androidx.startup would set it up on a device, in this (the app's) process
        WorkManager.initialize(this, Configuration.Builder().setDefaultProcessName(getProcessName().orEmpty()).build())
        super.onCreate()
    }
}
