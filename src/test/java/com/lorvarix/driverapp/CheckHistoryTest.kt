/*
 * Drives the vehicle-check history page: with nothing stored it must show the empty message, then
 * two submitted checks are written straight through the app database's check-list DAO and a defect
 * thumbnail is copied into the app's files directory. The page is opened again and its list is
 * read back. The empty page is opened and finished before any rows go in, and the thumbnail folder
 * is made before the second page opens. The test then expands the newest entry and waits for its
 * defect photo.
 */
package com.lorvarix.driverapp

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import app.di.KoinHolder
import app.galbelor.history.VehicleHistoryAdapter
import app.vehiclecheck.entity.CompletedVehicleCheck
import app.vehiclecheck.entity.SubmittedVehicleCheck
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.photoFile
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import com.lorvarix.galbelor.database.AppDatabase
import com.lorvarix.galbelor.model.CheckResult
import com.lorvarix.galbelor.model.ChecksRequestDTO
import com.lorvarix.galbelor.model.DefectRequestDTO
import com.lorvarix.galbelor.model.IssueRequestDTO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class CheckHistoryTest : AppTest() {
    @Test
    fun sentChecksAreListedNewestFirstAndADefectShowsItsPhoto() {
        // With no check stored the page says so
        val home = home()
        val empty = vehicleChecks(home)
        waitUntil("the empty history") { empty.getString(R.string.vch_history_empty) in texts(empty) }
        empty.finish()

        // Two sent checks of Van 12: yesterday's passed, today's found a dent, whose thumbnail the
        // submission kept in <filesDir>/<issueId>-<vehicleId>
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Maps 1 and 0 days back to UTC timestamps in the stored format, so yesterday is exactly
        // 24 hours before today; destructuring takes the pair in list order.
        val (yesterday, today) = listOf(1L, 0L).map { format.format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(it))) }
        val dent = IssueRequestDTO("FAIL", DefectRequestDTO(false, "Dent in the side door", listOf("ph-9"), true, "OPEN"),
            null, "i-body", "Bodywork", false, today)
        val checks = KoinHolder.koinLazy.value.get<AppDatabase>().checkListDao()
        runBlocking {
            // Each check is written twice, as a submitted row and as its completed record, both
            // keyed by vehicle v-1, template t-daily and the date; only the failing one carries
            // the exterior answer holding the dent.
            for ((date, result) in listOf(yesterday to CheckResult.PASS, today to CheckResult.FAIL)) {
                val answers = if (result == CheckResult.FAIL) listOf(ChecksRequestDTO("exterior", "Exterior", listOf(dent))) else emptyList()
                checks.insertSubmittedCheck(SubmittedVehicleCheck("v-1", "t-daily", date))
                checks.insertCompletedCheck(CompletedVehicleCheck("v-1", result, "t-daily", "Daily walk-round", "p-100",
                    answers, null, null, null, 48000, null, date, true, false, "van", null, null, "km"))
            }
        }
        // The folder name is the issue id then the vehicle id, so i-body and v-1 give i-body-v-1;
        // mkdirs creates it so the copy below has a parent directory.
        val thumbnails = File(RuntimeEnvironment.getApplication().filesDir, "i-body-v-1").apply { mkdirs() }
        photoFile().copyTo(File(thumbnails, "0.jpg"))

        val page = vehicleChecks(home)
        val history = page.findViewById<RecyclerView>(R.id.historyList)
        // The list fills asynchronously, so the adapter is read only once it holds both rows.
        waitUntil("the history") { history.adapter?.itemCount == 2 }
        // Newest first: today's timestamp must come before yesterday's, compared through each
        // entry's full date-time string.
        assertEquals(listOf(today, yesterday), (history.adapter as VehicleHistoryAdapter).entries.map { it.fullDateTime })

        // Opening the newest entry lists its defect with the photo
        history.getChildAt(0).performClick()
        // Expanding the row is asynchronous; the null-safe chain keeps the check false until the
        // row, its defects wrapper and the grid are laid out, and a count of one matches the
        // single file copied in.
        waitUntil("the defect's photo") {
            val defects = history.getChildAt(0)?.findViewById<ViewGroup>(R.id.defectsWrapper)
            val photos = defects?.getChildAt(0)?.findViewById<GridView>(R.id.photos)
            photos?.visibility == View.VISIBLE && photos.adapter?.count == 1
        }
    }
}
