/*
 * Holds a cached vehicle list and publishes list and detail results through shared flows.
 * fetchVehicleList raises loading and launches RetrieveVehicleListCoroutine, which refills
 * vehicles, emits it and lowers loading. RetrieveVehicleDetailCoroutine searches the same cache,
 * so detail lookups rely on a prior list fetch.
 */
package app.home.viewmodel

import androidx.lifecycle.viewModelScope
import app.driver.BaseViewModel
import kotlinx.coroutines.launch
import app.settings.di.ServiceLocator
import app.usersettings.api.TemporaryObdaBexManagerImpl
import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ObdaBexViewModel : BaseViewModel() {
    var vehicles = ArrayList<VehicleTempDTO>()

    var loading: Boolean = false

    val repository: TemporaryObdaBexManagerImpl


    /**
     * Created with no replay or buffer, so a list emitted while nothing collects is dropped;
     * vehicles still keeps the last list.
     */
    val vehicleListEvents: MutableSharedFlow<List<VehicleTempDTO>> = MutableSharedFlow()
    val vehicleListFlow: SharedFlow<List<VehicleTempDTO>> =
        vehicleListEvents.asSharedFlow()

    val vehicleDetailEvents: MutableSharedFlow<VehicleTempDTO> = MutableSharedFlow()
    val vehicleDetailFlow: SharedFlow<VehicleTempDTO> = vehicleDetailEvents.asSharedFlow()

    /** The outcome of an assignment change, by its HTTP status. */
    val updateObdaBexStateFlow: MutableSharedFlow<ObdaBexUpdate> = MutableSharedFlow()

    init {
        repository = ServiceLocator.getTemporaryDataSource()
    }

    fun fetchVehicleList() {
        loading = true
        viewModelScope.launch(exceptionHandler) { RetrieveVehicleListCoroutine(this@ObdaBexViewModel).run() }
    }

    class ObdaBexUpdate(val apiOperationStates: ApiOperationStates)
    class ApiOperationStates(val statusCode: Int)


}
