/*
 * Checks that reaching Home reports a login event carrying the driver's person ID and company, and
 * later a Home-opened event. It reads back what the Mixpanel library posted to the test server,
 * decoding each batch into its events.
 */
package com.lorvarix.driverapp

import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.waitUntil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import app.analytics.MixpanelAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.robolectric.RuntimeEnvironment
import java.net.URLDecoder
import java.util.Base64

class AnalyticsTest : AppTest() {
    @Test
    fun signInAndHomeAreReportedWithTheDriversCompany() {
        home()
        // Waits because the library sends events in the background, so the login event can arrive
        // after home() returns.
        waitUntil("the login event at the analytics service") { events().any { it.getString("event") == "user_login" } }
        val login = events().first { it.getString("event") == "user_login" }.getJSONObject("properties")
        assertEquals(listOf("p-100", "c-10", "Harbour Logistics"), listOf("distinct_id", "company", "companyName").map { login.getString(it) })
        // Home's opening goes with the library's next batch, sent here at once
        val mixpanel = MixpanelAPI.getInstance(RuntimeEnvironment.getApplication(), MixpanelAnalytics.mixpanelToken)
        // Flushes on each poll so the queued batch goes out now instead of on the library's own
        // timer.
        waitUntil("Home's opening at the analytics service") { mixpanel.flush(); events().any { it.getString("event") == "dashboard_opened" } }
    }

    /** The events the analytics library has sent, as its batches carry them. */
    private fun events(): List<JSONObject> = server.analytics.toList().flatMap { body ->
        val data = URLDecoder.decode(body.substringAfter("data="), "UTF-8")
        // Each body is form data whose data parameter is a URL-encoded Base64 JSON array of
        // events; everything after data= is taken as that value.
        val batch = JSONArray(String(Base64.getDecoder().decode(data)))
        (0 until batch.length()).map { batch.getJSONObject(it) }
    }
}
