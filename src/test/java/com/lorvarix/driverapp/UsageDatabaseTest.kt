/*
 * Inserts two usage rows, raises v-3's assign count and v-1's check count, then reads back. The
 * updated v-3 row must match in full, and getAssignedAssets must put v-3 (count 2) before v-1
 * (count 1). getVchAssets must list only v-1 with its new check date.
 */
package com.lorvarix.driverapp

import app.assets.AssetsUsage
import com.lorvarix.driverapp.database.AppDatabase
import com.lorvarix.driverapp.testing.AppTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/** driver_app_db, as the app's Koin definitions build it. */
class UsageDatabaseTest : AppTest() {
    @Test
    fun countsAreUpdatedPerVehicleAndListedMostUsedFirst() = runBlocking(Dispatchers.IO) {
        val usage = GlobalContext.get().get<AppDatabase>().assetUsageDao()
        usage.insertUsage(AssetsUsage("v-1", "Van 12", "LV21 KTA", "van", 0, null, 1, "2026-12-01", false))
        usage.insertUsage(AssetsUsage("v-3", "Truck 3", "HG19 TRK", "hgv", 0, null, 0, null, true))

        usage.updateAssignCount(2, "2026-12-15", "v-3")
        usage.updateVchCount(1, "2026-12-16", "v-1")

        assertEquals(AssetsUsage("v-3", "Truck 3", "HG19 TRK", "hgv", 0, null, 2, "2026-12-15", true), usage.findById("v-3"))
        // v-3 ends with assign count 2 and v-1 keeps 1, so the most assigned comes first.
        assertEquals(listOf("v-3", "v-1"), usage.getAssignedAssets().map { it.id })
        // Only v-1 had its check count updated, and it is the only row listed.
        assertEquals(listOf("v-1" to "2026-12-16"), usage.getVchAssets().map { it.id to it.lastDateVch })
    }
}
