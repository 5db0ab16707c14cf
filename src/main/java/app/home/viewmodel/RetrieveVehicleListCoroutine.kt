/*
 * Loads vehicles from the repository into the view model, replacing the cached list's contents in
 * place before emitting them; both Success and Error clear loading.
 */
package app.home.viewmodel

import android.util.Log
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.Success
import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO

class RetrieveVehicleListCoroutine(
    private val viewModel: ObdaBexViewModel
) {
    public suspend fun run() {
        val result = viewModel.repository.getVehicles()

        if (result is Success) {
            val data = result.data as List<VehicleTempDTO>?
            viewModel.vehicles.clear()
            viewModel.vehicles.addAll(data!!)
            viewModel.vehicleListEvents.emit(data)
            // Cleared only after emit returns, which can wait until every collector has taken the
            // list.
            viewModel.loading = false
        }
        if (result is Error) {
            val error = result.error
            Log.d("Driver App", "There was an error vehicle assignment viewmodel")
            viewModel.loading = false

        }
    }
}
