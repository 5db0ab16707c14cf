/*
 * Shows the vehicle check card with its click handler while the vehicles flow emits a non-empty
 * list, and hides it when the list is empty.
 */
package app.ui.listeners

import android.view.View
import app.analytics.Logger
import com.lorvarix.driverapp.home.ui.HomeFragment

suspend fun HomeFragment.collectEntitlements() {
    // collect suspends until the flow completes or the calling coroutine is cancelled.
    galbeLorService.vehiclesFlow.collect { vehicles ->
        Logger.LogPrinter.debug("VCEntitlement", "vchTemplatesViewModel.entitledVehicles collected: ${vehicles.size}")
        if (vehicles.isNotEmpty()) {
            // Show the card
            binding!!.vehicleCheckCard.visibility = View.VISIBLE
            // Case 0 of the fragment's shared click listener
            binding!!.vehicleCheckCard.setOnClickListener(ActionClickListener2(this, 0))
        } else {
            // Hide the card
            binding!!.vehicleCheckCard.visibility = View.GONE
        }
    }
}
