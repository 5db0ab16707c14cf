/*
 * Maps each vehicle list emission to a status: a non-empty list resets the type icon and shows
 * no_vehicle_assigned, an empty one shows no_vehicle_available.
 */
package app.ui.listeners

import com.lorvarix.driverapp.home.ui.HomeFragment

suspend fun HomeFragment.collectVehicleAssignments() {
    personViewModel.vehicleListFlow.collect {
        if (it.isNotEmpty()) {
            // vehicle available.
            resetVehicleTypeIcon() // Reset vehicle type icon to default.
            applyVehicleStatus("no_vehicle_assigned")
        } else {
            applyVehicleStatus("no_vehicle_available")
        }
    }
}
