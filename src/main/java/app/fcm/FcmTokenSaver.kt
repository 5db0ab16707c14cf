/*
 * Acts as a function that stores each FCM registration token it receives under prefs_fcm_token in
 * the service's shared preferences, written asynchronously by apply.
 */
package app.fcm

import app.analytics.Logger
import com.lorvarix.driverapp.ontime.firebase.FCMTokenService

class FcmTokenSaver(private val service: FCMTokenService) : (String) -> Unit {

    override fun invoke(token: String) {
        Logger.LogPrinter.debug("AWS_tag", "Fetching FCM registration addOnSuccessListener")
        service.sharedPreferences.edit().putString("prefs_fcm_token", token).apply()
    }
}
