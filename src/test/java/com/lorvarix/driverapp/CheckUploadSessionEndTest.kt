/*
 * Runs the check upload by hand after the sign-in has been revoked. A completed check is stored,
 * an upload request is built with that check's keys, and the request is enqueued the way a
 * submission schedules it. Its WorkInfo flow is collected on the main scope. The test waits for a
 * finished state and expects a failure whose output names the invalid refresh token, no check at
 * the server, and the check still stored.
 */
package com.lorvarix.driverapp

import androidx.work.WorkInfo
import app.di.KoinHolder
import app.galbelor.work.GalbeLorWorkScheduler
import app.vehiclecheck.entity.CompletedVehicleCheck
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.waitUntil
import com.lorvarix.galbelor.database.AppDatabase
import com.lorvarix.galbelor.model.CheckResult
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CheckUploadSessionEndTest : AppTest() {
    @Test
    fun aCheckUploadThatFindsTheSessionEndedFailsForGoodAndKeepsTheCheck() {
        home()
        // The sign-in is withdrawn; then a check is stored and its upload scheduled as a submission does
        server.revokeSessions()
        // The same date string goes into the stored record and into the request's submittedDate,
        // so both name one check.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        val checks = KoinHolder.koinLazy.value.get<AppDatabase>().checkListDao()
        runBlocking {
            checks.insertCompletedCheck(CompletedVehicleCheck("v-1", CheckResult.PASS, "t-daily", "Daily walk-round", "p-100",
                emptyList(), null, null, null, 48000, null, date, true, false, "van", null, null, "km"))
        }
        val scheduler = GlobalContext.get().get<GalbeLorWorkScheduler>()
        val upload = scheduler.buildGalbeLorUploadRequest(mapOf("assetId" to "v-1", "checkTemplateId" to "t-daily", "submittedDate" to date))
        // Holds the latest WorkInfo the flow emits; it stays null until the first emission.
        var outcome: WorkInfo? = null
        // Each emission overwrites outcome; the collection runs on MainScope and the test never
        // cancels it.
        scheduler.enqueueGalbeLorWork(upload, null, null).onEach { outcome = it }.launchIn(MainScope())

        // isFinished is true for succeeded, failed and cancelled alike, so the next assertion is
        // what tells failure apart.
        waitUntil("the upload ended", 60_000) { outcome?.state?.isFinished == true }
        assertEquals(WorkInfo.State.FAILED, outcome!!.state)
        // The failure reason is read from the output data under the key Vehicle checks upload
        // failure.
        assertEquals("NETWORK_ERROR_REFRESH_TOKEN_INVALID", outcome!!.outputData.getString("Vehicle checks upload failure"))
        // Expects zero checks at the server and one still in the completed table.
        assertEquals(listOf(0, 1), listOf(server.checks.size, runBlocking { checks.getCompletedChecks() }.size))
    }
}
