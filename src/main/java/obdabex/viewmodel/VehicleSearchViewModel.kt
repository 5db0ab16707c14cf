/*
 * Backs a vehicle search screen. On creation it loads vehicles from the temporary data source into
 * a private cache and vehicleStateFlow. filterVehicles searches only that cache, so it emits empty
 * lists until the load succeeds. assignVehicle sends the chosen vehicle's id to the repository and
 * passes the outcome to assignmentMessages.
 */
package obdabex.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.driver.BaseViewModel
import app.liveevents.LiveEventSource
import app.settings.di.ServiceLocator
import app.state.ScreenState
import app.usersettings.api.TemporaryObdaBexManagerImpl
import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.Success
import com.lorvarix.usersettings.obdabex.model.Duration
import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VehicleSearchViewModel(
    private val inMemoryStore: LiveEventSource
) : BaseViewModel() {

    private val repository: TemporaryObdaBexManagerImpl =
        ServiceLocator.getTemporaryDataSource()
    /**
     * Cache read by filterVehicles; it becomes an empty list when the load returns Error.
     */
    private var vehicles: List<VehicleTempDTO> = mutableListOf()
    var selectedVehicle: VehicleTempDTO?= null
    val vehicleStateFlow: MutableStateFlow<List<VehicleTempDTO>> = MutableStateFlow(emptyList())
    val filteredVehicles = MutableSharedFlow<List<VehicleTempDTO>>()


    /** The outcome of an assignment: null once it succeeded, else the server's error. */
    val assignmentMessages = MutableSharedFlow<String?>()

    init {
        viewModelScope.launch(exceptionHandler) {
            when (val result = repository.getVehicles()) {
                is Success<*> -> {
                    // Unchecked cast; null data makes !! throw, and that exception goes to
                    // exceptionHandler.
                    vehicles = result.data!! as List<VehicleTempDTO>
                    vehicleStateFlow.value = vehicles
                }
                is Error -> {
                    vehicles = emptyList()
                    Log.d("DRIVERAPPP", result.error)
                }
                else -> {}
            }

        }
    }

    fun assignVehicle(vehicleTempDTO: VehicleTempDTO) {
        viewModelScope.launch {
            val result =
                repository.updateTemporaryVehicle(vehicleId = vehicleTempDTO.id!!, duration = Duration.NEXT)

            // Results that are neither Success nor Error emit nothing.
            if (result is Success<*>)
                assignmentMessages.emit(result.data as String?)

            if (result is Error)
                assignmentMessages.emit(result.error)
        }
    }

    fun filterVehicles(query: String) {
        viewModelScope.launch {
            val list = mutableListOf<VehicleTempDTO>()
            list.clear()
            if (vehicles.isNotEmpty()) {
                vehicles.forEach {

                    // Matching ignores case. Example: query "ab" matches name "Cab 1" in the first
                    // branch, while a vehicle with a null name and registration "AB-12" matches in
                    // the second branch.
                    if (it.name?.contains(query, true) == true) list.add(it)
                    else if (it.registration?.contains(query, true) == true && it.registration != it.name)
                        list.add(it.copy(registration = it.registration))
                }
            }
            // Emits even when nothing matches, so the collector always gets a list. The flow has
            // no replay, so a collector that subscribes later misses earlier results.
            filteredVehicles.emit(list)
        }
    }

    fun refreshDriverInfo() {
        viewModelScope.launch {
            // Signals completion to the injected event source.
            inMemoryStore.emitEvent(ScreenState.Done)
        }
    }
}
