/*
 * Waits 2.5 seconds on the login activity, then switches its loading state off.
 */
package app.login

import com.lorvarix.driverapp.login.ui.LoginActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal suspend fun LoginActivity.setUpViewsContinuation() = coroutineScope {
    delay(2500L)

    setLoading(false)
}
