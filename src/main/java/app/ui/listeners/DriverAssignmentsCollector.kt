/*
 * Logs once, then feeds each value of the home view model's asset flow into a
 * DriverAssignmentsEmitter for the fragment.
 */
package app.ui.listeners

import app.analytics.Logger
import com.lorvarix.driverapp.home.ui.HomeFragment

internal class DriverAssignmentsCollector(private val fragment: HomeFragment) {
    suspend fun collect() {
        Logger.LogPrinter.verbose("Refresh", "Collect driver assignments", null, null)
        fragment.homeViewModel.assetStateFlow.collect(DriverAssignmentsEmitter(fragment))
    }
}
