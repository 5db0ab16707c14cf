package com.lorvarix.driverapp

import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.texts
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeTest : AppTest() {
    @Test
    fun homeShowsTheDriversVehicle() {
        val home = home()
        assertTrue(texts(home).toString(), "Vehicle check" in texts(home))
    }
}
