/*
 * Walks one job through its actions on the OnTime job screen and checks both lists after each
 * step. tabJobs gathers the jobs bound to each tab's recycler, and listed narrows them to the
 * status of j-1, so the test sees which tab j-1 is in. Each action goes through the sheet with a
 * note that must reach the server's job info; if the sheet has closed, it is reopened from the
 * action button. Finally the activity is recreated, and the new resumed instance is found before
 * the lists are checked again.
 */
package com.lorvarix.driverapp

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ontime.adapters.OnTimeJobAdapter
import app.ontime.ui.OnTimeDoneFragment
import app.ontime.ui.TodoFragment
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.lorvarix.driverapp.ontime.ui.OnTimeActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.tapInDialog
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import standin.asMap

class OnTimeTest : AppTest() {
    @Test
    fun jobsAreListedAndActedOn() {
        // The to-do and done lists (one job without a title), the job's details, then its next
        // statuses, each with a note; turned, the screen lists the jobs again
        server.job("j-2")["title"] = null
        // A var because both are replaced: the sheet when it is reopened, and the activity on
        // recreation.
        var (jobs, sheet) = jobActions()
        val job = server.job("j-1")
        // Several fragments of one tab class may be present, so all are filtered and their
        // adapters' jobs joined; a fragment without a view or adapter adds nothing.
        val tabJobs = { tab: Class<out Fragment> ->
            jobs.supportFragmentManager.fragments.filter { tab.isInstance(it) }
                .flatMap { (it.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter as? OnTimeJobAdapter)?.jobs.orEmpty() }
        }
        // Status names of j-1 in the given tab; an empty list means j-1 is not listed there.
        val listed = { tab: Class<out Fragment> -> tabJobs(tab).filter { it.id == "j-1" }.map { it.status?.name } }
        // The driver's own job and the vehicle's jobs, to do and done
        waitUntil("the driver's and the vehicle's jobs") {
            // The to-do check ignores order, while done must be exactly j-3.
            tabJobs(TodoFragment::class.java).map { it.id }.toSet() == setOf("j-1", "j-2") && tabJobs(OnTimeDoneFragment::class.java).map { it.id } == listOf("j-3")
        }
        // Each triple is the sheet button, the status the server should reach and the tab j-1
        // should then sit in: Accept gives ACCEPTED in to-do, Start gives IN_PROGRESS in to-do,
        // and Complete gives VISITED in done.
        for ((action, status, tab) in listOf(
            Triple("Accept", "ACCEPTED", TodoFragment::class.java), Triple("Start", "IN_PROGRESS", TodoFragment::class.java),
            Triple("Complete", "VISITED", OnTimeDoneFragment::class.java),
        )) {
            // If the sheet has closed after a confirm, a new one is opened, and it must be a
            // different dialog from the old one.
            if (!sheet.isShowing) {
                jobs.findViewById<View>(R.id.action).performClick()
                waitUntil("the job's actions") { ShadowDialog.getLatestDialog().let { it != sheet && it.isShowing } }
                sheet = ShadowDialog.getLatestDialog()
            }
            tapInDialog(action)
            // The note names the action, for example Accept: bay 3, so each step's note can be
            // told apart at the server.
            sheet.findViewById<EditText>(R.id.driverNotes).setText("$action: bay 3")
            sheet.findViewById<View>(R.id.btn_confirm).performClick()
            waitUntil("the job $status at the server") { job["status"] == status }
            assertEquals("$action: bay 3", job["info"].asMap()["driverNotes"])
            waitUntil("the job listed as $status") { listed(tab) == listOf(status) }
        }
        val turned = jobs
        // recreate rebuilds the activity as a configuration change would.
        turned.recreate()
        waitUntil("the lists after turning") {
            // Picks the resumed OnTimeActivity, falling back to the old instance so the check
            // below stays false until the new one is resumed.
            jobs = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<OnTimeActivity>().firstOrNull() ?: turned
            // After all the actions, to-do holds only j-2 and done holds j-1 and j-3.
            jobs != turned && tabJobs(TodoFragment::class.java).map { it.id } == listOf("j-2") &&
                tabJobs(OnTimeDoneFragment::class.java).map { it.id }.toSet() == setOf("j-1", "j-3")
        }
    }
}
