package com.lorvarix.driverapp

import android.view.View
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.chooseInSheet
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test

class UnassignTest : AppTest() {
    @Test
    fun temporaryVehicleIsReleasedAtOnce() {
        val driver = server.driver("p-100")
        driver["defaultVehicleId"] = ""
        driver["tempVehicleId"] = "v-1"
        val home = home()
        val release = { home.findViewById<View>(R.id.statusBar).findViewById<View>(R.id.headerTitle).performClick(); Unit }
        chooseInSheet(release, home.resources.getStringArray(R.array.vehicle_assignment_options)[2])
        waitUntil("the vehicle released at the server") { driver["tempVehicleId"] == "" }
    }
}
