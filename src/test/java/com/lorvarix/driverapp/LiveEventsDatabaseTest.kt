/*
 * Opens Home, then reads the live vehicle from the repository the service locator gives. It polls
 * until the registration is stored before checking the other fields and that no EV details are
 * kept.
 */
package com.lorvarix.driverapp

import app.di2.ServiceLocator
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** live_events_db, as the app's Koin definitions build it and its live-vehicle source reads it. */
class LiveEventsDatabaseTest : AppTest() {
    @Test
    fun theLiveVehicleIsStoredAsTheServerGaveIt() {
        home()
        val live = ServiceLocator.getRepository()
        waitUntil("the live vehicle stored") { runBlocking { live.getAssetDetails() }?.registration == "LV21 KTA" }
        // Read again after the wait, which has already seen a non-null vehicle.
        val van = runBlocking { live.getAssetDetails() }!!
        assertEquals(listOf("v-1", "Van 12", "Depot North", "Ford", "Transit"), listOf(van.assetId, van.name, van.groupName, van.make, van.model))
        assertNull(runBlocking { live.getEvDetails() })
    }
}
