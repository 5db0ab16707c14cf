/*
 * Starts the driver with no default vehicle and v-1 as a temporary one, using the sheet opened
 * from the header title. Option 0 keeps v-1 until the next journey, and option 2 releases it at
 * once. Home must then drop "VAN 12" and show "No vehicle" and "Select a vehicle", and the
 * repository's stored asset details must be null.
 */
package com.lorvarix.driverapp

import android.view.View
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.chooseInSheet
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import app.di2.ServiceLocator
import com.lorvarix.mobileuicomponentsandroid.statusbar.PageHeaderPanel
import kotlinx.coroutines.runBlocking
import org.junit.Test

class UnassignTest : AppTest() {
    @Test
    fun temporaryVehicleIsReleasedAfterTheNextJourneyOrAtOnceLeavingNoVehicle() {
        val driver = server.driver("p-100")
        // Set before home(), so sign-in already sees only the temporary vehicle; with an empty
        // default, releasing it leaves the driver with none.
        driver["defaultVehicleId"] = ""
        driver["tempVehicleId"] = "v-1"
        val home = home()
        val release = { home.findViewById<View>(R.id.statusBar).findViewById<View>(R.id.headerTitle).performClick(); Unit }
        // Choices are taken by index from this string array, so reordering the array changes what
        // each chooseInSheet call picks.
        val options = home.resources.getStringArray(R.array.vehicle_assignment_options)

        chooseInSheet(release, options[0])
        waitUntil("the vehicle kept until the next journey") { driver["tempVehicleNextJourneyOnly"] == true && driver["tempVehicleId"] == "v-1" }

        chooseInSheet(release, options[2])
        waitUntil("the vehicle released at the server") { driver["tempVehicleId"] == "" }
        waitUntil("the vehicle gone from Home") { "VAN 12" !in texts(home) }
        // With no default vehicle either, Home offers a vehicle and the stored vehicle is gone
        val header = home.findViewById<PageHeaderPanel>(R.id.statusBar)
        waitUntil("no vehicle on Home") { header.headerTitle.text.toString() == "No vehicle" && header.subHeaderTitle.text.toString() == "Select a vehicle" }
        // getAssetDetails is a suspend call, hence runBlocking inside the wait; the wait ends when
        // it returns null.
        waitUntil("the stored vehicle cleared") { runBlocking { ServiceLocator.getRepository().getAssetDetails() } == null }
    }
}
