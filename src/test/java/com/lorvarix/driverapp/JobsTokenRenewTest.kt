package com.lorvarix.driverapp

import android.view.View
import com.lorvarix.driverapp.ontime.ui.OnTimeActivity
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.launched
import com.lorvarix.driverapp.testing.startedBy
import com.lorvarix.driverapp.testing.texts
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test
import standin.asList
import standin.asMap

class JobsTokenRenewTest : AppTest() {
    @Test
    fun aRefusedOpenIdTokenIsRenewedAndTheJobsFetchedAgain() {
        val home = home()
        val open = { launched(OnTimeActivity::class.java, startedBy("the jobs") { home.findViewById<View>(R.id.galbeLorWidget).performClick() }).get() }
        val first = open()
        waitUntil("the jobs") { "Deliver pallets" in texts(first) }
        first.finish()

        // The jobs service no longer accepts the stored token, and the job has changed since
        server.expireOpenIdTokens()
        server.fleet["jobs"].asList().map { it.asMap() }.first { it["id"] == "j-1" }["title"] = "Deliver pallets to bay 3"
        val jobs = open()
        waitUntil("the changed job, fetched with a new token") { "Deliver pallets to bay 3" in texts(jobs) }
    }
}
