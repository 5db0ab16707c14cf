/*
 * Stores one unsent failed check with one queued defect photo directly in the check database
 * before anyone signs in. It collects UploadProgressViewModel's progressFlow and expects the first
 * count to be 2. Signing in through home() then sends both, and the test waits for the last count
 * to reach 0. The server must then hold one check and one photo.
 */
package com.lorvarix.driverapp

import androidx.lifecycle.viewModelScope
import app.di.KoinHolder
import app.gartadex.UploadProgressViewModel
import app.vehiclecheck.entity.CompletedVehicleCheck
import app.vehiclecheck.entity.PhotosToUpload
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.photoFile
import com.lorvarix.driverapp.testing.waitUntil
import com.lorvarix.galbelor.database.AppDatabase
import com.lorvarix.galbelor.model.CheckResult
import com.lorvarix.galbelor.model.ChecksRequestDTO
import com.lorvarix.galbelor.model.DefectRequestDTO
import com.lorvarix.galbelor.model.IssueRequestDTO
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class UploadCountTest : AppTest() {
    @Test
    fun theCountOfPendingUploadsDropsToZeroOnceTheyAreSent() {
        // A check that was never sent, with one defect photo queued
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        val dent = IssueRequestDTO("FAIL", DefectRequestDTO(false, "Dent", emptyList(), true, "OPEN"), null, "i-body", "Bodywork", false, date)
        val checks = KoinHolder.koinLazy.value.get<AppDatabase>().checkListDao()
        runBlocking {
            checks.insertCompletedCheck(CompletedVehicleCheck("v-1", CheckResult.FAIL, "t-daily", "Daily walk-round", "p-100",
                listOf(ChecksRequestDTO("exterior", "Exterior", listOf(dent))), null, null, null, 48000, null, date, true, false, "van", null, null, "km"))
            checks.insertPhotoToUpload(PhotosToUpload("v-1", "t-daily", date, "i-body", listOf(photoFile().absolutePath)))
        }
        val progress = GlobalContext.get().get<UploadProgressViewModel>()
        // A CopyOnWriteArrayList, because the collector appends on the view model's scope while
        // waitUntil reads the list from the test thread.
        val counts = java.util.concurrent.CopyOnWriteArrayList<Int>()
        progress.viewModelScope.launch { progress.progressFlow.collect { counts.add(it) } }
        waitUntil("the pending uploads counted") { counts.isNotEmpty() }
        assertEquals(2, counts.first())

        // Signing in sends them
        home()
        // Sending runs in the background after sign-in, so this wait gets the longer limit passed
        // as its second argument.
        waitUntil("the check and its photo sent", 60_000) { counts.last() == 0 }
        assertEquals(listOf(1, 1), listOf(server.checks.size, server.photos.size))
    }
}
