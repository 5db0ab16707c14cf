/*
 * Reacts to network states on the home screen. On a connection error it marks the vehicle offline
 * and has the view model fetch settings and refresh cached stats. For a temporary asset it also
 * shows the status bar chevron and binds header clicks. It then requests entitled vehicles for the
 * current customer; every other state is ignored here.
 */
package app.ui.listeners

import network.NetworkErrorType
import com.lorvarix.driverapp.home.ui.HomeFragment
import kotlinx.coroutines.flow.FlowCollector
import android.view.View

internal class NetworkStateEmitter(private val fragment: HomeFragment) : FlowCollector<NetworkErrorType> {
    override suspend fun emit(value: NetworkErrorType) {
        // Only NETWORK_CONNECTION_ERROR triggers these steps.
        if (value == NetworkErrorType.NETWORK_CONNECTION_ERROR) {
            fragment.applyVehicleStatus("offline")

            with(fragment.homeViewModel) {
                getSettingsWhenConnected(fragment.viewLifecycleOwner)
                refreshCachedStats()
                // A missing preference reads as false, so the chevron is left unchanged.
                if (prefs.getBoolean("asset_is_temp", false)) {
                    fragment.binding!!.statusBar.expandableChevron.visibility = View.VISIBLE
                    fragment.bindHeaderClicks()
                }
                personSettings.value?.run {
                    // Skipped when person settings or customerId is null.
                    customerId?.let { id ->
                        val galbeLorViewModel = fragment.galbeLorService
                        galbeLorViewModel.getEntitledVehicles(id, true)
                    }
                }
            }
        }
        // A refused refresh token signs out through Home's userSettingsUpdateCollector (forceLogout).
    }
}
