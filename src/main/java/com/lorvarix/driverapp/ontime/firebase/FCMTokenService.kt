package com.lorvarix.driverapp.ontime.firebase

import android.content.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * This device's push-messaging registration token, as FcmTokenSaver stored it.
 */
class FCMTokenService : KoinComponent {
    val sharedPreferences: SharedPreferences by inject()

    val token: String
        get() = sharedPreferences.getString("prefs_fcm_token", "").orEmpty()
}
