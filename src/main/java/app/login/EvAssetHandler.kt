/*
 * Continues login once per EV lookup result, always with the activity's stored zenriNix; the
 * boolean is true when an EVDTO arrived and false when the value is null.
 */
package app.login

import app.analytics.Logger
import com.lorvarix.driverapp.login.ui.LoginActivity
import com.lorvarix.live_events.model.EVDTO
import kotlinx.coroutines.flow.FlowCollector

class EvAssetHandler(private val activity: LoginActivity) : FlowCollector<EVDTO?> {
    override suspend fun emit(value: EVDTO?) {
        Logger.LogPrinter.debug("EnhancedOnboarding", "loginViewModel.assetInfo.collected some info")
        if (value != null) {
            Logger.LogPrinter.debug("EnhancedOnboarding", "this vehicle is an EV")
            // activity.zenriNix is read here, not taken from the flow, so ZenriNixHandler assigns
            // it before it launches the vehicle lookup.
            LoginActivity.proceedWithLogin(activity, activity.zenriNix, true)
        } else {
            Logger.LogPrinter.debug("EnhancedOnboarding", "nope, not an EV")
            LoginActivity.proceedWithLogin(activity, activity.zenriNix, false)
        }
    }
}
