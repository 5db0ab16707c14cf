/*
 * Reacts to each non-null person settings emission by logging a dashboard_opened analytics event,
 * then reloading home data and entitled vehicles; null emissions are ignored.
 */
package app.ui.listeners

import app.analytics.Logger
import app.analytics.MixpanelAnalytics
import com.lorvarix.driverapp.home.ui.HomeFragment

suspend fun HomeFragment.collectUserSettingsUpdates() {
    homeViewModel.personSettings.collect {
        if (it != null) {
            val context = requireContext()

            // Track dashboard opened
            MixpanelAnalytics.EventTracker.trackEvent(
                context,
                "dashboard_opened", null
            )

            Logger.LogPrinter.debug("Refresh", "User settings action")
            refreshData()
            retrieveEntitledVehicles()
        }
    }
}
