/*
 * Writes through the check database's DAOs and reads the rows back. A completed check round-trips
 * equal, and marking one photo sent removes only that issue's row from the queue. Vehicle,
 * template, check list and issue rows come back nested through getVehicleById, then are deleted
 * table by table. Assets and open defects also round-trip. Every step shares the one AppDatabase
 * from Koin, so each assertion sees the rows left by the steps before it.
 */
package com.lorvarix.driverapp

import app.di.KoinHolder
import app.vehiclecheck.entity.AssetCrossRef
import app.vehiclecheck.entity.CompletedVehicleCheck
import app.vehiclecheck.entity.OpenDefect
import app.vehiclecheck.entity.PhotosToUpload
import app.vehiclecheck.entity.Vehicle
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.galbelor.database.AppDatabase
import com.lorvarix.galbelor.database.entity.Asset
import com.lorvarix.galbelor.database.entity.CheckList
import com.lorvarix.galbelor.database.entity.Issue
import com.lorvarix.galbelor.database.entity.VehicleCheckTemplate
import com.lorvarix.galbelor.model.CheckResult
import com.lorvarix.galbelor.model.ChecksRequestDTO
import com.lorvarix.galbelor.model.DefectRequestDTO
import com.lorvarix.galbelor.model.History
import com.lorvarix.galbelor.model.IssueRequestDTO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** vehicle_checks_db, as the app's Koin definitions build it. */
class VehicleChecksDatabaseTest : AppTest() {
    @Test
    fun whatTheCheckJobsStoreReadsBack() = runBlocking {
        val database = KoinHolder.koinLazy.value.get<AppDatabase>()
        val checks = database.checkListDao()

        // A completed check keeps its answers, defect and photo ids included
        val date = "2026-12-15T08:30:00.000"
        val dent = IssueRequestDTO("FAIL", DefectRequestDTO(false, "Dent", listOf("ph-1", "ph-2"), true, "OPEN"), null, "i-1", "Bodywork", false, date)
        val completed = CompletedVehicleCheck("v-1", CheckResult.FAIL, "t-daily", "Daily walk-round", "p-100",
            listOf(ChecksRequestDTO("exterior", "Exterior", listOf(dent))), 3, 51.5, -0.12, 48250, "0700", date, true, false, "van",
            "Mirror loose", "fleet@harbour.example", "km")
        checks.insertCompletedCheck(completed)
        // Comparing whole objects shows that every field survives storage, the nested answers with
        // their photo ids included.
        assertEquals(listOf(completed), checks.getCompletedChecksForAsset("v-1"))

        // A sent photo leaves the queue for its own issue only
        checks.insertPhotoToUpload(PhotosToUpload("v-1", "t-daily", date, "i-1", listOf("/p/1.jpg")))
        checks.insertPhotoToUpload(PhotosToUpload("v-1", "t-daily", date, "i-2", listOf("/p/2.jpg")))
        // Called with v-1, t-daily, the date and i-1, it matches only the first photo row, so i-2
        // stays queued.
        checks.updatePhotoUpload("v-1", "t-daily", date, "i-1")
        assertEquals(listOf("i-2"), checks.getPhotosToUpload().map { it.issueId })

        // A vehicle's templates, their sections and items; each clean-up empties its own table
        checks.insertVehicles(Vehicle("v-1"))
        checks.insertVehicleCheckTemplates(listOf(VehicleCheckTemplate("t-daily", "DAILY", null, "c-10", true, null, null, "Daily walk-round", null, "van")))
        checks.insertCheckLists(AssetCrossRef("v-1", "t-daily"))
        checks.insertAllCheckLists(listOf(CheckList("cl-1", topic = "Exterior", vehicleCheckListCreatorId = "t-daily")))
        checks.insertAllIssues(listOf(Issue(null, "i-1", "Bodywork", "HIGH", "CHECK", "cl-1")))
        // A lambda so that each assertion below re-reads the vehicle after the preceding delete;
        // it yields null when the vehicle is missing.
        val sections = { runBlocking { checks.getVehicleById("v-1") }?.templates?.flatMap { it.checks } }
        assertEquals(listOf("Bodywork"), sections()?.flatMap { it.issues }?.map { it.name })
        checks.deleteAllIssues()
        // Deleting issues leaves section cl-1 in place with an empty issue list.
        assertEquals(listOf(emptyList<Issue>()), sections()?.map { it.issues })
        checks.deleteAllCheckLists()
        // With the check lists gone the template remains but has no sections, as the next
        // assertion confirms.
        assertEquals(emptyList<Any>(), sections())
        assertEquals(listOf("Daily walk-round"), checks.getVehicleById("v-1")?.templates?.map { it.template.name })
        checks.deleteAllTemplates()
        // Deleting templates leaves the vehicle with an empty template list, not null; only
        // deleting vehicles makes getVehicleById return null.
        assertEquals(emptyList<Any>(), checks.getVehicleById("v-1")?.templates)
        checks.deleteAllVehicles()
        assertNull(checks.getVehicleById("v-1"))

        // The entitled vehicles and a vehicle's open defects
        val van = Asset("v-1", "p-100", "g-1", "Depot North", "Ford", "Transit", "Van 12", "LV21 KTA", "ACTIVE", listOf("north", "van"), false)
        database.assetDao().insertAssets(listOf(van))
        assertEquals(listOf(van), database.assetDao().getAllAssets())
        val scratch = OpenDefect("d-1", "v-1", "Bodywork", true, false, "Scratch", listOf(History("seen", "OPEN", null, date)),
            "Doors", "Exterior", "OPEN", date, listOf("ph-7"))
        // insertDefects takes an ArrayList, hence arrayListOf.
        database.vehicleCheckTemplateDao().insertDefects(arrayListOf(scratch))
        assertEquals(listOf(scratch), database.vehicleCheckTemplateDao().getDefectsByVehicleId("v-1"))
    }
}
