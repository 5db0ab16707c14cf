/*
 * Loads a vehicle's open defects and publishes them on a shared flow; invoking the view model runs
 * updateOpenDefects, which reloads the defects only when the repository reports an insertion.
 */
package app.gartadex

import androidx.lifecycle.viewModelScope
import app.di.KoinHolder
import app.driver.BaseViewModel
import app.galbelor.VehicleEntitlementSource
import app.vehiclecheck.entity.OpenDefect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class OpenDefectsViewModel : BaseViewModel() {

    val repository: VehicleEntitlementSource = KoinHolder.getGalbeLorManager()
    /**
     * No replay: a list emitted before the UI starts collecting is lost, and emit waits until
     * current subscribers have taken it.
     */
    private val defectsChannel = MutableSharedFlow<List<OpenDefect>>()
    val defectsFlow = defectsChannel.asSharedFlow()

    fun retrieveOpenDefects(vehicleId: String) {
         viewModelScope.launch {
             defectsChannel.emit(repository.getDefects(vehicleId))
        }
    }



    /** Refreshes the vehicle's open defects from the server, then emits them. */
    suspend operator fun invoke(vehicleId: String) = updateOpenDefects(vehicleId)
}
