package app.ui.listeners

import android.content.Intent
import network.NetworkErrorType
import app.gartadex.VehicleCheckTemplatesViewModel
import com.lorvarix.driverapp.home.ui.HomeFragment
import com.lorvarix.driverapp.login.ui.LoginActivity
import kotlinx.coroutines.flow.FlowCollector
import android.view.View

internal class NetworkStateEmitter(private val fragment: HomeFragment) : FlowCollector<NetworkErrorType> {
    override suspend fun emit(value: NetworkErrorType) {
        // Only NETWORK_CONNECTION_ERROR triggers these steps. Other values fall through to the
        // token check.
        if (value == NetworkErrorType.NETWORK_CONNECTION_ERROR) {
            fragment.applyVehicleStatus("offline")

            with(fragment.homeViewModel) {
                getSettingsWhenConnected(fragment.viewLifecycleOwner)
                refreshCachedStats()
                // If the key is unset, the asset counts as not temporary.
                if (preferences.getBoolean("asset_is_temp", false)) {
                    fragment.binding!!.subHeader.expandableChevron.visibility = View.VISIBLE
                    fragment.bindHeaderClicks()
                }
                personSettings.value?.run {
                    // Entitled vehicles load only when person settings and customerId are both
                    // present.
                    customerId?.let { id ->
                        val galbeLorViewModel = (fragment.galbeLorService.value as VehicleCheckTemplatesViewModel)
                        galbeLorViewModel.getEntitledVehicles(id, true)
                    }
                }
            }
        }

        // Starts login without finishing this fragment or its activity.
        if (value == NetworkErrorType.NETWORK_ERROR_REFRESH_TOKEN_INVALID) {
            fragment.startActivity(Intent(fragment.requireContext(), LoginActivity::class.java))
        }
    }
}
