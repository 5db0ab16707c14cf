package com.lorvarix.driverapp.home.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body of the coroutine that signs out from the settings screen; launched by
 * SettingsActionClickListener.
 */
class SignOutLauncher(
    private val fragment: SettingsFragment,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        @Suppress("UNCHECKED_CAST")
        val signOut = SettingsFragment::signOut as (SettingsFragment, Continuation<Unit>) -> Any?
        return signOut(fragment, continuation)
    }
}
