/*
 * Checks that opening the job list after the stored OpenID token is refused gets a new token and
 * fetches again. The job title changed at the server between the two openings shows that the
 * second fetch happened.
 */
package com.lorvarix.driverapp

import com.lorvarix.driverapp.ontime.ui.OnTimeActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.openedFrom
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test

class JobsTokenRenewTest : AppTest() {
    @Test
    fun aRefusedOpenIdTokenIsRenewedAndTheJobsFetchedAgain() {
        val home = home()
        // A lambda, so each call opens a new job list from the Home widget.
        val open = { openedFrom(home, R.id.galbeLorWidget, OnTimeActivity::class.java) }
        val first = open()
        waitUntil("the jobs") { "Deliver pallets" in texts(first) }
        first.finish()

        // The jobs service no longer accepts the stored token, and the job has changed since
        server.expireOpenIdTokens()
        server.job("j-1")["title"] = "Deliver pallets to bay 3"
        val jobs = open()
        waitUntil("the changed job, fetched with a new token") { "Deliver pallets to bay 3" in texts(jobs) }
    }
}
