package com.lorvarix.driverapp

import app.di.KoinHolder
import app.vehiclecheck.entity.CompletedVehicleCheck
import app.vehiclecheck.entity.SubmittedVehicleCheck
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.waitUntil
import com.lorvarix.galbelor.database.AppDatabase
import com.lorvarix.galbelor.model.CheckResult
import kotlinx.coroutines.runBlocking
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class CheckUpkeepTest : AppTest() {
    @Test
    fun checksOlderThanTheRemoteLimitAreClearedAtSignIn() {
        // Two checks kept on the device: one from a month ago (the limit is 7 days), one from yesterday
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val (old, recent) = listOf(30L, 1L).map { format.format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(it))) }
        val checks = KoinHolder.koinLazy.value.get<AppDatabase>().checkListDao()
        runBlocking {
            for (date in listOf(old, recent)) {
                checks.insertSubmittedCheck(SubmittedVehicleCheck("v-1", "t-daily", date))
                checks.insertCompletedCheck(CompletedVehicleCheck("v-1", CheckResult.PASS, "t-daily", "Daily walk-round", "p-100",
                    emptyList(), null, null, null, 48000, null, date, true, false, "van", null, null, "km"))
            }
        }
        home()
        waitUntil("the old check cleared") { runBlocking { checks.getCompletedChecks() }.map { it.submittedDate } == listOf(recent) }
    }
}
