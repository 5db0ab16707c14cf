/*
 * Holds vehicle check templates and entitled vehicles for the screens and loads them in
 * viewModelScope with exceptionHandler. Template loads are handed to the coroutine classes, which
 * emit on the internal channels; the public flows are read-only views of those channels. The
 * template channels keep no replay, so an emit with no collector is lost, while vehiclesChannel
 * replays its last list to collectors that arrive later.
 */
package app.gartadex

import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.di.KoinHolder
import com.lorvarix.galbelor.database.entity.Asset
import app.driver.BaseViewModel
import app.vehiclecheck.entity.VehicleCheck
import app.galbelor.VehicleCheckListService
import app.galbelor.VehicleCheckStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class VehicleCheckTemplatesViewModel : BaseViewModel() {
    /**
     * Set by every completed template load, online or cached; as a lateinit property, reading it
     * before any load finishes throws UninitializedPropertyAccessException.
     */
    lateinit var templates: List<VehicleCheck>

    // Repositories
    internal val vehicleCheckRepository: VehicleCheckListService = KoinHolder.getCheckListRepository()
    internal val entitledVehicleRepository: VehicleCheckStore = KoinHolder.getCheckListManager()

    private val templateBuffer: SharedFlow<Error> = MutableSharedFlow<Error>().asSharedFlow()

    internal val templatesChannel: MutableSharedFlow<List<VehicleCheck>> = MutableSharedFlow(replay = 0)
    val templatesFlow: SharedFlow<List<VehicleCheck>> = templatesChannel.asSharedFlow()

    internal val templateChannel: MutableSharedFlow<VehicleCheck?> = MutableSharedFlow()
    internal val templateFlow: SharedFlow<VehicleCheck?> = templateChannel.asSharedFlow()

    private val vehicleBuffer: SharedFlow<Error> = MutableSharedFlow<Error>().asSharedFlow()
    internal val vehiclesChannel: MutableSharedFlow<List<Asset>> = MutableSharedFlow(replay = 1)
    val vehiclesFlow: SharedFlow<List<Asset>> = vehiclesChannel.asSharedFlow()

    /** Loads one template; it arrives through templateFlow once the screen collects it. */
    fun getTemplate(templateId: String) {
        viewModelScope.launch(exceptionHandler) {
            // Suspends until at least one collector subscribes, because templateChannel has no
            // replay and an earlier emit would be dropped.
            templateChannel.subscriptionCount.first { it > 0 }
            GetTemplateCoroutine(this@VehicleCheckTemplatesViewModel, templateId).execute()
        }
    }

    /** Loads the templates of a vehicle, fresh from the server unless offline; they arrive through templatesFlow. */
    fun getTemplates(vehicleId: String, offline: Boolean) {
        viewModelScope.launch(exceptionHandler) { RetrieveTemplatesCoroutine(offline, this@VehicleCheckTemplatesViewModel, vehicleId).execute() }
    }

    /** With a single entitled vehicle there is nothing to pick: its templates are loaded. */
    fun checkAvailableTemplates() {
        viewModelScope.launch(exceptionHandler) {
            // singleOrNull gives null for zero or several assets, so nothing loads; getTemplates
            // then starts its own coroutine and does not block this one.
            entitledVehicleRepository.getAssets().singleOrNull()?.let { getTemplates(it.id, false) }
        }
    }

    fun getEntitledVehicles(vehicleId: String, offline: Boolean) {
        viewModelScope.launch(
            exceptionHandler,
        ) {
            Logger.LogPrinter.debug("VCEntitlement", "getEntitledVehicles, offline: $offline")
            val vehicles = entitledVehicleRepository.getAssets()
            // An empty local list triggers a server refresh only when online; offline, nothing is
            // emitted at all.
            if (vehicles.isEmpty()) {
                if (!offline) {
                    updateListForEntitledVehicles(vehicleId)
                }
            } else {
                vehiclesChannel.emit(vehicles)
            }
        }
    }

    private suspend fun updateListForEntitledVehicles(
        vehicleId: String
    ) {
        val success = entitledVehicleRepository.updateSettings(vehicleId)
        // A failed updateSettings leaves vehiclesChannel untouched, so collectors receive no list
        // from this call.
        if (!success) return
        val vehicles = entitledVehicleRepository.getAssets()
        vehiclesChannel.emit(vehicles)
    }
}
