/*
 * Emits the details of one vehicle by id on vehicleDetailEvents, searching the view model's cached
 * vehicles first. An empty cache emits nothing; a non-empty cache without the id makes first throw
 * NoSuchElementException, which triggers the asset fallback.
 */
package app.home.viewmodel

import androidx.lifecycle.viewModelScope
import app.di.KoinHolder
import kotlinx.coroutines.launch

class RetrieveVehicleDetailCoroutine(
    private val viewModel: ObdaBexViewModel,
    private val vehicleId: String
) {
    public suspend fun run() {
        try {
            if (viewModel.vehicles.isNotEmpty()) {
                val vehicle = viewModel.vehicles.first { it.id == vehicleId }
                viewModel.vehicleDetailEvents.emit(vehicle)
            }
        } catch (ex: Exception) {
            when (ex) {
                is java.util.NoSuchElementException -> {

                    // Fall back to the entitled asset list when the vehicle is not in the cached list
                    viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                        // Runs in a separately launched coroutine, so run returns before this
                        // lookup finishes.
                        val sm = KoinHolder.getCheckListManager()
                        val assets = sm.getAssets()
                        val vehicle = assets.first { it.id == vehicleId }
                        viewModel.vehicleDetailEvents.emit(vehicle.toTemporaryVehicle())
                    }

                }
            }
        }
    }
}
