package app.home.viewmodel

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.analytics.AndroidLogging
import app.driver.BaseViewModel
import app.events.VehicleEvent
import app.features.FeatureFlag
import app.live.LiveEventsDataSource
import app.live.di.LiveEventsServiceLocator
import app.liveevents.LiveEventSource
import app.settings.di.ServiceLocator
import app.state.ScreenState
import app.usersettings.api.PrivacyManager
import app.usersettings.api.TemporaryObdaBexManagerImpl
import app.util.toSafeFlow
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.Success
import com.lorvarix.live_events.database.entity.ChargePoint
import com.lorvarix.live_events.model.AssetDTO
import com.lorvarix.live_events.model.EVDTO
import com.lorvarix.live_events.model.LatLng
import com.lorvarix.usersettings.obdabex.model.Duration
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import java.util.Date

class HomeViewModel(
    private val inMemoryCache: LiveEventSource,
    private val prefs: SharedPreferences
) : BaseViewModel() {

    private val assetRepository: TemporaryObdaBexManagerImpl =
        ServiceLocator.getTemporaryDataSource()

    private val sessionStore: PrivacyManager = ServiceLocator.koinLazy.value.scopeRegistry.rootScope.get()

    val driverIdPrivacyEnabled = settingsStore.getPersonSettings()?.enabledFeatures?.contains(
        FeatureFlag.FEATURE_DRIVER_ID_PRIVACY.featureName) == true

    val isTemporaryAsset = settingsStore.isTemporaryAsset()


    private val repository: LiveEventsDataSource = LiveEventsServiceLocator.getRepository()

    /**
     * This flow has no replay, so a location emitted before anyone collects is lost. lastLocation
     * keeps the latest value for later reads.
     */
    private val locationFlow = MutableSharedFlow<LatLng?>()
    private val currentLocationFlow = locationFlow.asSharedFlow()

    /**
     * Replay of 1 hands the latest EV details to collectors that subscribe late. DROP_OLDEST means
     * emit never suspends; a newer value replaces the buffered one.
     */
    val assetFlow = MutableSharedFlow<EVDTO>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val evFlow = assetFlow.toSafeFlow()

    var lastLocation: LatLng? = null

    private val assetState = MutableStateFlow<AssetDTO?>(null)
    private val assetStateFlow = assetState

    private val assetDtoFlow = MutableSharedFlow<AssetDTO?>()
    val assetDtoStateFlow = assetDtoFlow.asSharedFlow()

    var assetDto: AssetDTO? = null

    /**
     * With no replay, an event emitted while nothing collects is dropped.
     */
    private val chargingPointsFlow = MutableSharedFlow<Any>(replay = 0)
    val chargingPointsStateFlow = chargingPointsFlow

    private val assignmentState = MutableStateFlow<Any?>(null)
    val assignmentStateFlow = assignmentState.asStateFlow()

    private val lastRefreshTime = MutableStateFlow(System.currentTimeMillis())
    private val lastRefreshTimeFlow = lastRefreshTime.asStateFlow()

    private val chargingPointsRequest = MutableSharedFlow<List<ChargePoint>>()
    private val chargingPointsRequestFlow = chargingPointsRequest


    init {
        val settings = settingsStore.getPersonSettings()
        val metrics = settings?.unitSettings?.distance

        AndroidLogging.debug("Refresh", "HomeViewModel init")

        retrieveSettings()
        viewModelScope.launch {
            SelectedChargePointCoroutine()
        }

        viewModelScope.launch {
            SelectedUiActionsCoroutine()
        }
    }

    /**
     * The timestamp is set last, so it only advances when every repository call before it returns
     * without throwing.
     */
    private suspend fun refreshStats() {
        lastLocation = repository.getCurrentLocation()
        locationFlow.emit(lastLocation)
        assetFlow.emit(repository.getEvDetails())
        assetDto = repository.getAssetDetails()
        assetDtoFlow.emit(assetDto)
        lastRefreshTime.value = System.currentTimeMillis()
    }

    fun setAssigned(assigned: Boolean) {
        prefs.edit {
            putBoolean("is_assigned", assigned).apply()
        }
    }

    fun setAssetTemp(isTemp: Boolean) {
        prefs.edit {
            putBoolean("asset_is_temp", isTemp).apply()
        }
    }

    /**
     * A missing "elapsed_time" reads as -1 and always counts as due. For example, stored 1000, now
     * 5000 and threshold 3000 gives 4000 > 3000, so it is due. A gap equal to the threshold is not
     * due.
     */
    fun isRefreshDue(thresholdMillis: Long): Boolean {
        val lastElapsedTime = prefs.getLong("elapsed_time", -1L)
        if (lastElapsedTime > -1L) {
            val lastRefreshDate = Date()
            lastRefreshDate.time = lastElapsedTime
            val now = Date().time
            return if (now - lastRefreshDate.time > thresholdMillis) {
                Log.d("HOMEVIEWMODEL", "MORE THAN THRESHOLD, SO FETCHING")
                true
            } else {
                false
            }
        } else {
            return true
        }
    }

    fun clearAssetPreferences() {
        prefs.edit {
            putString("asset_name", "")
            putString("asset_type", "")
            // Putting a null string removes the key, so assetId disappears instead of being stored
            // as empty.
            putString("assetId", null).apply()
        }
    }

    fun notifyChargeStationSelectionChanged(chargingPoint: ChargePoint) {
        viewModelScope.launch {
            // The charge point reaches the cache before the screen is told to show loading.
            inMemoryCache.emitChargePoint(chargingPoint)
            eventChannel.emit(ScreenState.Loading)
        }
    }

    fun retrieveSettings() {
        AndroidLogging.debug("Refresh", "HomeViewModel retrieveSettings")
        viewModelScope.launch {
            mutableState.value = settingsStore.getPersonSettings()
        }
    }

    fun retrieveVehicleDetailsForDriverId(driverId: String, assetId: String) {
        viewModelScope.launch(exceptionHandler) {
            // Stats refresh only for an allowed driver and asset pair. Failures go to
            // exceptionHandler.
            if (repository.isAllowed(driverId, assetId)) {
                refreshStats()
            }
        }
    }

    // Uses the last known location instead of the current one and reports the offline state
    fun refreshStatsWithCachedValues() {
        // lastRefreshTime is left unchanged here, so cached values do not count as a fresh
        // refresh.
        viewModelScope.launch {
            lastLocation = repository.getLastLocation()
            locationFlow.emit(lastLocation)
            assetFlow.emit(repository.getEvDetails())
            assetDto = repository.getAssetDetails()
            assetDtoFlow.emit(assetDto)
            eventChannel.emit(ScreenState.Offline)
        }
    }

    fun unAssignVehicle(asset: AssetDTO, duration: Duration) {
        viewModelScope.launch(exceptionHandler) {
            //Let's unassign vehicle here
            val response = assetRepository.updateTemporaryVehicle(asset.assetId, duration)
            // Only Error and Success are handled. Any other response emits nothing.
            if (response is Error) {
                response.error
                eventChannel.emit(ScreenState.Idle)
            }
            if (response is Success) {
                response.data
                eventChannel.emit(ScreenState.Done)
                // Observers of chargingPointsFlow receive the assignment change only after Done is
                // emitted.
                chargingPointsFlow.emit(VehicleEvent.AssignmentUpdated(duration))
            }
        }
    }

    fun retrieveChargingPoints(
        searchTerm: String,
        latitude: Double,
        longitude: Double,
        distanceInKilometres: Double
    ) {
        viewModelScope.launch {
            // The request flow has no replay, so results found while nothing collects are dropped.
            chargingPointsRequest.emit(
                repository.findChargePoints(
                    searchTerm,
                    latitude,
                    longitude,
                    distanceInKilometres
                )
            )
        }
    }

}
