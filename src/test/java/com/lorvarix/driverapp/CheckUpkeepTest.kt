/*
 * Seeds the check database with three completed checks of one vehicle, dated 30, 1 and 0 days
 * back, and marks only the first two as submitted. The test then opens Home and expects the old
 * check to leave the completed list and the unsubmitted one to reach the server.
 */
package com.lorvarix.driverapp

import app.di.KoinHolder
import app.vehiclecheck.entity.CompletedVehicleCheck
import app.vehiclecheck.entity.SubmittedVehicleCheck
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.waitUntil
import com.lorvarix.galbelor.database.AppDatabase
import com.lorvarix.galbelor.model.CheckResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class CheckUpkeepTest : AppTest() {
    @Test
    fun checksOlderThanTheRemoteLimitAreClearedAndPendingOnesSentAtSignIn() {
        // Sent checks kept on the device: one from a month ago (the limit is 7 days), one from
        // yesterday; and one from today that was never sent
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Days back 30, 1 and 0 become UTC timestamps; 30 days is past the 7-day limit, and 1 day
        // is within it.
        val (old, recent, pending) = listOf(30L, 1L, 0L).map { format.format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(it))) }
        val checks = KoinHolder.koinLazy.value.get<AppDatabase>().checkListDao()
        runBlocking {
            for (date in listOf(old, recent, pending)) {
                // The newest check gets no submitted row, and that is what leaves it pending.
                if (date != pending) checks.insertSubmittedCheck(SubmittedVehicleCheck("v-1", "t-daily", date))
                checks.insertCompletedCheck(CompletedVehicleCheck("v-1", CheckResult.PASS, "t-daily", "Daily walk-round", "p-100",
                    emptyList(), null, null, null, 48000, null, date, true, false, "van", null, null, "km"))
            }
        }
        home()
        // runBlocking inside the poll reads the DAO synchronously on each attempt, matching by
        // submittedDate.
        waitUntil("the old check cleared") { old !in runBlocking { checks.getCompletedChecks() }.map { it.submittedDate } }
        waitUntil("the pending check sent") { server.checks.isNotEmpty() }
        // A one-element list proves exactly one check was sent, so the recent one is not resent;
        // the odometer compares as 48000.0 because the server's record holds it as a double.
        assertEquals(listOf(48000.0), server.checks.map { it["odometer"] })
    }
}
