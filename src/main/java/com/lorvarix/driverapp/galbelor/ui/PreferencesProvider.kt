/*
 * Looks up SharedPreferences in the component's Koin scope on every invocation, without caching it
 * here.
 */
package com.lorvarix.driverapp.galbelor.ui

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import org.koin.android.ext.android.getKoinScope

class PreferencesProvider(private val callbacks: ComponentCallbacks) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences =
        callbacks.getKoinScope().get<SharedPreferences>()

}
