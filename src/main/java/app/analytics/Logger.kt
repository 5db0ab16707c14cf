/*
 * Sends debug, error and verbose messages either to the Android log or, when androidLogging is
 * false, to a formatted string handed to an optional BundleCallback. The shared androidLogging
 * flag chooses the path on each call. error writes to the Android log either way and also formats
 * when the flag is off. debug passes no callback, so its formatted text goes nowhere.
 */
package app.analytics

import android.util.Log
import app.listeners.BundleCallback

object Logger {
    var androidLogging = false

    object LogPrinter {
        @JvmStatic
        fun debug(tag: String?, log: String) {
            if (androidLogging) {
                Log.d(tag, log)
            } else {
                formatLog("D", tag, log, null, null)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun error(tag: String?, log: String, throwable: Throwable? = null) {
            Log.e(tag, log, throwable)
            if (!androidLogging) {
                formatLog("E", tag, log, throwable, null)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun verbose(tag: String?, log: String, throwable: Throwable? = null, callback: BundleCallback? = null) {
            if (androidLogging) {
                Log.v(tag, log)
            } else {
                formatLog("V", tag, log, throwable, callback)
            }
        }

        @JvmStatic
        fun formatLog(
            level: String?,
            tag: String?,
            log: String?,
            throwable: Throwable?,
            callback: BundleCallback?,
        ) {
            // For tag "Net", level "D" and log "ok" this gives "Net: D ok"; a null tag or log is
            // written as "null" by string concatenation.
            val stringBuilder = StringBuilder(tag + ": " + level + " " + log)
            if (throwable != null) {
                stringBuilder.append(' ').append(throwable.stackTraceToString())
            }
            callback?.onMessage(stringBuilder.toString())
        }
    }
}
