/*
 * Formats one error line through the logger's printer, using a callback that collects messages. It
 * checks that the single message starts with tag, level, text and exception, and that it includes
 * a stack frame of this test method; no app is started.
 */
package com.lorvarix.driverapp

import android.os.Bundle
import app.analytics.Logger
import app.listeners.BundleCallback
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class LoggerTest {
    @Test
    fun aLoggedErrorCarriesItsStackTrace() {
        val messages = ArrayList<String>()
        val callback = object : BundleCallback {
            override fun onMessage(message: String) { messages.add(message) }
            override fun onBundle(bundle: Bundle) {}
        }
        Logger.LogPrinter.formatLog("E", "Upload", "photo failed", IOException("connection reset"), callback)
        val message = messages.single()
        assertTrue(message, message.startsWith("Upload: E photo failed java.io.IOException: connection reset"))
        assertTrue(message, "\tat com.lorvarix.driverapp.LoggerTest.aLoggedErrorCarriesItsStackTrace" in message)
    }
}
