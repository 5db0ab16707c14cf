/*
 * Logs once, then passes each network state from the home view model to a NetworkStateEmitter.
 */
package app.ui.listeners

import app.analytics.Logger
import com.lorvarix.driverapp.home.ui.HomeFragment

internal class NetworkStateCollector(private val fragment: HomeFragment) {
    suspend fun collect() {
        Logger.LogPrinter.verbose("Refresh", "Network status changed", null, null)
        fragment.homeViewModel.networkStateFlow.collect(NetworkStateEmitter(fragment))
    }
}
