/*
 * Checks the Home header's subtitle as the vehicle's last report ages: Online at first, then a
 * relative hours text, then a dd/MM date once two days have passed. Each step changes
 * reportedMinutesAgo at the server and launches a fresh Home to read the subtitle.
 */
package com.lorvarix.driverapp

import android.content.Intent
import com.lorvarix.driverapp.home.ui.MainActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.launched
import com.lorvarix.driverapp.testing.waitUntil
import com.lorvarix.mobileuicomponentsandroid.statusbar.PageHeaderPanel
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeStatusTest : AppTest() {
    private fun status(home: MainActivity) = home.findViewById<PageHeaderPanel>(R.id.statusBar).subHeaderTitle.text.toString()

    /**
     * Starts a new MainActivity through the test launcher and returns the activity it yields.
     */
    private fun homeAgain() = launched(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()

    @Test
    fun theHeaderTellsHowLongAgoTheVehicleReported() {
        val home = home()
        waitUntil("online") { status(home) == "Online" }

        val van = server.vehicle("v-1")!!
        // 180 minutes is expected to read as 3 hours.
        van["reportedMinutesAgo"] = 180
        val later = homeAgain()
        waitUntil("three hours ago") { status(later) == "Updated 3 hours ago" }

        van["reportedMinutesAgo"] = 2 * 24 * 60
        // Two days back is 2 × 24 × 3,600,000 ms, formatted as dd/MM in the default locale.
        val twoDaysAgo = SimpleDateFormat("dd/MM", Locale.getDefault()).format(Date(System.currentTimeMillis() - 2 * 24 * 3_600_000L))
        val muchLater = homeAgain()
        waitUntil("the date of the last report") { status(muchLater).startsWith("Last updated $twoDaysAgo at ") }
    }
}
