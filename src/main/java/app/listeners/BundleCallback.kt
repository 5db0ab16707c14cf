/*
 * Callback receiving either a text message or a Bundle.
 */
package app.listeners

import android.os.Bundle

interface BundleCallback {
    fun onMessage(message: String)
    fun onBundle(bundle: Bundle)
}
