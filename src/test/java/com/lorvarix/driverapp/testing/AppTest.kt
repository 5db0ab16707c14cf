package com.lorvarix.driverapp.testing

import android.app.Activity
import android.app.Dialog
import com.lorvarix.driverapp.ontime.ui.OnTimeActivity
import org.robolectric.shadows.ShadowDialog
import android.view.View
import androidx.fragment.app.Fragment
import app.ontime.ui.OnTimeJobDetailsFragment
import android.widget.EditText
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSummaryFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.KoinHolder
import app.galbelor.history.IssueAdapter
import com.lorvarix.driverapp.galbelor.ui.GalbeLorFragment
import com.lorvarix.driverapp.galbelor.ui.GalbeLorActivity
import com.lorvarix.driverapp.home.ui.chargestation.ChargeStationFragment
import com.lorvarix.driverapp.obdabex.ui.VehicleSearchActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.home.ui.MainActivity
import com.lorvarix.driverapp.onboarding.ui.OnBoardingActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import app.ontime.adapters.PhotoAdapter
import standin.asList
import standin.asMap
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** A test of the app as it runs from its start, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer().start()
        // APP_LOG=1 shows the app's log and the stand-in's requests while a test runs.
        if (System.getenv("APP_LOG") != null) {
            System.setProperty("standin.log", "1")
            org.robolectric.shadows.ShadowLog.stream = System.err
            app.analytics.Logger.androidLogging = true
        }
        // An uncaught exception fails the test instead of ending the JVM (the analytics library's
        // crash handler would otherwise exit the process).
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failure = e }
    }

    @After
    fun stopServer() {
        server.close()
        failure?.let { throw it }
    }

    /** Signs in, leaves the first-run pages and returns Home with the vehicle on show. */
    protected fun home(vehicle: String = "VAN 12"): MainActivity {
        val onboarding = launched(OnBoardingActivity::class.java, signIn()).get()
        val next = startedBy("home") { onboarding.findViewById<View>(R.id.nextButton).performClick() }
        val home = launched(MainActivity::class.java, next).get()
        waitUntil("the vehicle on home") { vehicle in texts(home) }
        return home
    }

    /** From Home, picks Van 12 among the entitled vehicles for a check; returns the vehicle's check screen. */
    protected fun vehicleChecks(home: MainActivity = home()): GalbeLorActivity {
        waitUntil("the entitled vehicles stored") { runBlocking { KoinHolder.getCheckListManager().getAssets() }.isNotEmpty() }
        val searchIntent = startedBy("the vehicle pick") { home.findViewById<View>(R.id.vehicleCheckCard).performClick() }
        val search = launched(VehicleSearchActivity::class.java, searchIntent).get()
        search.pickVehicle("Van", "Van 12")
        waitUntil("the pick handed back") { search.isFinishing }
        shadowOf(home).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        return launched(GalbeLorActivity::class.java, startedBy("the vehicle check") {}).get()
    }

    /** On the vehicle's check screen, starts the daily template; returns the check list. */
    protected fun checkList(checks: GalbeLorActivity): IssueAdapter {
        waitUntil("the templates") { tapText(checks, "Daily walk-round") }
        waitUntil("the check list") {
            val list = checks.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? IssueAdapter
            checks.currentFragment() is GalbeLorFragment && list?.issues?.any { it.name == "Tyres and wheels" } == true
        }
        return checks.findViewById<RecyclerView>(R.id.recyclerView).adapter as IssueAdapter
    }

    /**
     * Saves the answered check list and fills in its summary: odometer (null keeps the one the
     * summary offers), result, one approver, confirmed.
     */
    protected fun fillSummary(checks: GalbeLorActivity, passed: Boolean, odometer: String? = "48250") {
        waitUntil("save and continue") { checks.findViewById<View>(R.id.defectStateSave).visibility == View.VISIBLE }
        checks.findViewById<View>(R.id.actionButton).performClick()
        waitUntil("the summary") { checks.currentFragment() is GalbeLorSummaryFragment }
        val odometerInput = checks.findViewById<EditText>(R.id.odometerInput)
        if (odometer != null) odometerInput.setText(odometer) else waitUntil("the odometer offered") { odometerInput.text.isNotEmpty() }
        checks.findViewById<View>(if (passed) R.id.passWrapper else R.id.failWrapper).performClick()
        checks.findViewById<EditText>(R.id.primaryEmailInput).setText("fleet.manager@harbour.example")
        checks.findViewById<View>(R.id.confirmWrapper).performClick()
    }

    /** From Home's jobs tile, once both lists are in, opens the details of "Deliver pallets"; returns the jobs screen. */
    protected fun jobDetails(): OnTimeActivity {
        val jobs = openedFrom(home(), R.id.galbeLorWidget, OnTimeActivity::class.java)
        waitUntil("the to-do and done jobs") { "Deliver pallets" in texts(jobs) && "Morning drop" in texts(jobs) }
        tapText(jobs, "Deliver pallets")
        waitUntil("the job's details") { "Use the loading bay" in texts(jobs) }
        return jobs
    }

    /** Opens the action sheet from the details of "Deliver pallets"; returns the jobs screen and the sheet. */
    protected fun jobActions(): Pair<OnTimeActivity, Dialog> {
        val jobs = jobDetails()
        jobs.findViewById<View>(R.id.action).performClick()
        waitUntil("the job's actions") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return jobs to ShadowDialog.getLatestDialog()
    }

    /** The job's details as the jobs screen shows them now. */
    protected fun shownDetails(jobs: OnTimeActivity): Fragment {
        fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }
        return jobs.supportFragmentManager.fragments.flatMap { it.withChildren() }.first { it is OnTimeJobDetailsFragment }
    }

    /** The images attached to the job at the stand-in. */
    protected fun jobImages(id: String = "j-1") =
        server.job(id)["attachments"]?.asMap()?.get("images")?.asList().orEmpty()

    /** Waits until the job's one photo shows as its thumbnail; returns its delete button. */
    protected fun jobPhotoDeleteButton(photos: RecyclerView): View {
        waitUntil("the job's thumbnail") {
            jobImages().size == 1 && photos.findViewHolderForAdapterPosition(0) != null &&
                (photos.adapter as PhotoAdapter).photoUrls.singleOrNull()?.endsWith("thumbnails/" + jobImages().single().asMap()["source"].asMap()["key"]) == true
        }
        return photos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.deleteIcon)
    }

    /** Signs in with the EV (Home offers charge stations for it) and opens the charge-station screen. */
    protected fun chargeStations(): ChargeStationFragment {
        server.driver("p-100")["defaultVehicleId"] = "v-2"
        val home = home("EV CAR 7")
        waitUntil("the charge stations entry") { home.findViewById<View>(R.id.chargeStationView).visibility == View.VISIBLE }
        home.findViewById<View>(R.id.chargeStationView).performClick()
        waitUntil("the map screen") { home.currentFragment() is ChargeStationFragment }
        return home.currentFragment() as ChargeStationFragment
    }

    companion object {
        @Volatile
        var failure: Throwable? = null
    }
}
