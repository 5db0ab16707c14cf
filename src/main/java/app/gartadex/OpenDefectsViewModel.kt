package app.gartadex

import androidx.lifecycle.viewModelScope
import app.di.KoinHolder
import app.driver.BaseViewModel
import app.galbelor.VehicleEntitlementSource
import com.lorvarix.galbelor.model.VehicleCheckRequestDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class OpenDefectsViewModel : BaseViewModel() {

    val repository: VehicleEntitlementSource = KoinHolder.getGalbeLorManager()
    private val defectsChannel = MutableSharedFlow<List<VehicleCheckRequestDTO>>()
    /**
     * No replay: if no collector is active when a list is emitted, that list is dropped.
     */
    val defectsFlow = defectsChannel.asSharedFlow()

    fun retrieveOpenDefects(vehicleId: String) {
         // Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
         viewModelScope.launch {
             defectsChannel.emit(repository.getDefects(vehicleId))
        }
    }


}
