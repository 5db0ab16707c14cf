/*
 * Routes every evEvents value from the login view model into an EvAssetHandler bound to this
 * activity.
 */
package app.login

import app.analytics.Logger
import com.lorvarix.driverapp.login.ui.LoginActivity

class EvStatusCollector(private val activity: LoginActivity) {
    suspend fun collect() {
        Logger.LogPrinter.debug("EnhancedOnboarding", "evStat configureObservers")
        activity.loginViewModel().evEvents.collect(EvAssetHandler(activity))
    }
}
