/*
 * Checks the Home job widget for the driver's own next job. With the job's latest start set an
 * hour in the past, the widget must show the job, a start-late status and 0/1 progress. Tapping
 * its location must start a geo intent.
 */
package com.lorvarix.driverapp

import android.view.View
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.nextStarted
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import com.lorvarix.mobileuicomponentsandroid.widget.OnTimeWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class NextJobTest : AppTest() {
    @Test
    fun homeShowsTheDriversNextJobStartingLate() {
        // The driver's own job should have started an hour ago at the latest
        val job = server.job("j-2")
        // Minute-precision UTC time one hour back, written with a literal Z suffix.
        job["latestStartDateTime"] = ZonedDateTime.now(ZoneOffset.UTC).minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'"))
        val home = home()
        val widget = home.findViewById<OnTimeWidget>(R.id.onTimeWidget)
        waitUntil("the next job on Home") { widget.visibility == View.VISIBLE && "Collect returns" in texts(home) }
        waitUntil("the job starting late") { widget.onTimeStatusWidget?.text.toString().endsWith(" start late") }
        assertEquals("0/1", home.findViewById<View>(R.id.onTimeProgressUpdate).findViewById<android.widget.TextView>(R.id.labelText).text.toString())

        // Drains the queue of started intents so the next read sees only the one the tap starts.
        while (nextStarted() != null) Unit
        widget.locationView.performClick()
        // The intent's data is a geo URI carrying the coordinates both as the position and as the
        // query.
        assertEquals("geo:51.518,-0.089?q=51.518,-0.089", nextStarted()?.data.toString())
    }
}
