/*
 * Backs the home screen: it reads the driver's stored settings and assignment, loads location and
 * vehicle details from the live-events repository, and publishes them as shared and state flows
 * that the screen collects. Each screen request launches a coroutine in viewModelScope. The
 * coroutine calls a repository or manager and then emits to a flow or to eventChannel. Several
 * requests hand the whole view model to helper coroutine classes, which write shared state such as
 * assetState. A few flags live in the given SharedPreferences. The connection value is mapped into
 * network, error and sign-in flows, and a WorkManager job refreshes settings once online and
 * reports back through SettingsWorkObserver.
 */
package app.home.viewmodel

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.driver.BaseViewModel
import app.events.VehicleEvent
import features.Feature as FeatureFlag
import app.live.LiveEventsDataSource
import app.di2.ServiceLocator as LiveEventsServiceLocator
import app.liveevents.LiveEventSource
import app.settings.di.ServiceLocator
import app.analytics.MixpanelAnalytics
import network.NetworkErrorType
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.home.ui.HomeNetworkState
import com.lorvarix.driverapp.home.ui.HomeUIActions
import com.lorvarix.driverapp.home.ui.JobsViewState
import com.lorvarix.driverapp.login.ui.LoginActivity
import com.lorvarix.usersettings.model.PersonSettingsDTO
import com.lorvarix.usersettings.model.ZenriNixDTO
import com.mixpanel.android.mpmetrics.MixpanelAPI
import android.content.Intent
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.lifecycle.LifecycleOwner
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.lorvarix.driverapp.utility.RefreshSettingsWorker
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
    internal val inMemoryCache: LiveEventSource,
    @JvmField
    val prefs: SharedPreferences
) : BaseViewModel() {

    /**
     * Obtained once at construction; unAssignVehicle uses it to change the temporary vehicle.
     */
    internal val assetRepository: TemporaryObdaBexManagerImpl =
        ServiceLocator.getTemporaryDataSource()

    internal val sessionStore2: PrivacyManager = ServiceLocator.koinLazy.value.scopeRegistry.rootScope.get()

    /**
     * Computed once, before init runs, so it is true only if stored settings exist, have an
     * enabledFeatures list, and that list holds the driver-ID-privacy feature name; a null
     * anywhere gives false, and later settings changes are not seen.
     */
    val driverIdPrivacyEnabled = settingsStore.loadPersonSettings()?.enabledFeatures?.contains(
        FeatureFlag.FEATURE_DRIVER_ID_PRIVACY.featureName) == true

    /**
     * Also read only once at construction, so it does not follow later changes to the stored
     * settings.
     */
    val isTemporaryAsset = settingsStore.hasGalbeLorEnabled()


    internal val repository: LiveEventsDataSource = LiveEventsServiceLocator.getRepository()

    /**
     * No replay and no buffer: a location emitted while nobody collects is dropped, and with
     * collectors present emit waits until they take it.
     */
    private val locationFlow = MutableSharedFlow<LatLng?>()
    private val currentLocationFlow = locationFlow.asSharedFlow()

    /**
     * Replay 1 with DROP_OLDEST means emit never suspends and late collectors still get the newest
     * vehicle details, while older values are discarded.
     */
    val assetFlow = MutableSharedFlow<EVDTO?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val evFlow = assetFlow.toSafeFlow()

    /**
     * Both refresh paths set this before emitting, so it holds whichever location was fetched
     * last, current or cached.
     */
    var lastLocation: LatLng? = null

    /** The driver assignment: default or temporary vehicle, and the privacy mode. */
    internal val assetState = MutableStateFlow<ZenriNixDTO?>(null)
    val assetStateFlow = assetState.asStateFlow()

    private val assetDtoFlow = MutableSharedFlow<AssetDTO?>()
    val assetDtoStateFlow = assetDtoFlow.asSharedFlow()

    /**
     * Like lastLocation, this keeps the last asset details for synchronous reads after either
     * refresh path.
     */
    var assetDto: AssetDTO? = null

    /**
     * Typed as Any so it can carry mixed events; unAssignVehicle sends
     * VehicleEvent.AssignmentUpdated here, and the screen reads it as analyticsEvents.
     */
    internal val chargingPointsFlow = MutableSharedFlow<Any>(replay = 0)
    val chargingPointsStateFlow = chargingPointsFlow

    internal val assignmentState = MutableStateFlow<String?>(null)
    val assignmentStateFlow = assignmentState.asStateFlow()

    /**
     * Starts at construction time, so before the first refresh it reads as if data had just
     * loaded; only refreshStats moves it forward.
     */
    private val lastRefreshTime = MutableStateFlow(System.currentTimeMillis())
    val lastRefreshTimeFlow = lastRefreshTime.asStateFlow()

    private val chargingPointsRequest = MutableSharedFlow<List<ChargePoint>>()
    val chargingPointsRequestFlow = chargingPointsRequest

    // What the home screen reads
    val selectedAssetFlow = assetDtoStateFlow
    val analyticsEvents = chargingPointsStateFlow
    val personSettings = MutableStateFlow<PersonSettingsDTO?>(null)
    /** Emits the assignment each time it has been fetched and applied. */
    val driverAssignmentsFlow = MutableSharedFlow<ZenriNixDTO?>()
    /** online, offline, untracked_vehicle, no_vehicle_assigned or no_vehicle_available. */
    val vehicleStatusFlow = MutableSharedFlow<String>(replay = 1)
    /** Emits whenever the privacy mode may have changed; isPrivateMode holds it. */
    val isPrivacyEnabled = assetStateFlow
    /**
     * False while no assignment has been loaded.
     */
    val isPrivateMode: Boolean get() = assetState.value?.tempPrivateMode == true
    /**
     * Null unless private mode is on; the string then says whether privacy ends after the next
     * ride or at the end of the day, chosen by tempPrivateModeNextJourneyOnly.
     */
    val privacyExpiryTime: String?
        get() = assetState.value?.takeIf { it.tempPrivateMode }?.let {
            context.getString(if (it.tempPrivateModeNextJourneyOnly) R.string.privacy_next_ride else R.string.privacy_end_of_day)
        }
    /**
     * Empty only for next-ride privacy; with no assignment, or with end-of-day privacy, it is
     * today's day and short month name in the device locale.
     */
    val privacyDateFormatString: String
        get() = if (assetState.value?.tempPrivateModeNextJourneyOnly == true) "" else
            SimpleDateFormat("dd MMM", Locale.getDefault()).format(Date())
    /** The number of vehicles the driver may check. */
    val entitledVehiclesStateFlow = MutableSharedFlow<Int>()
    val uiActions = MutableStateFlow<HomeUIActions?>(null)
    internal val uiActionEvents = MutableSharedFlow<ScreenState>()
    /**
     * A getter, so each read goes to the OnTimeSync singleton rather than a copy held here.
     */
    val jobsViewState: StateFlow<JobsViewState> get() = sync.OnTimeSync.getInstance().jobsViewState
    /** Screen events of the app; Done (a new assignment) and Retry (a new check) ask for fresh data. */
    val liveEventsFlow = inMemoryCache.getEvents()
    val errorState = connection
    /**
     * Null is dropped, so collectors see nothing until a status has been set.
     */
    val networkStateFlow = connection.filterNotNull()
    /**
     * Only a connection error maps to NoInternetAccess; every other value, SUCCESS or a token
     * error included, maps to Connected.
     */
    val networkState = connection.map {
        if (it == NetworkErrorType.NETWORK_CONNECTION_ERROR) HomeNetworkState.NoInternetAccess(true)
        else HomeNetworkState.Connected
    }
    /** Emits when the stored sign-in can no longer be used, so the held settings are stale. */
    val userSettingsUpdate = connection.filter { it == NetworkErrorType.NETWORK_ERROR_REFRESH_TOKEN_INVALID }


    /**
     * Loads settings and starts two collector coroutines that live as long as viewModelScope.
     */
    init {
        val settings = settingsStore.loadPersonSettings()
        val metrics = settings?.unitSettings?.distance

        Logger.LogPrinter.debug("Refresh", "HomeViewModel init")

        retrieveSettings()
        viewModelScope.launch {
            selectedChargePointCoroutine()
        }

        viewModelScope.launch {
            selectedUiActionsCoroutine()
        }
    }

    /**
     * Each fetch suspends in turn: location, EV details, then asset details. The time is stamped
     * only after every emit completes, so a failure partway leaves the previous refresh time.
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
     * Reads a millisecond timestamp from elapsed_time; a missing key reads as -1 and always asks
     * for a refresh. Example: stored 1,000, now 7,000, threshold 5,000 gives 6,000 > 5,000, so
     * true; a gap exactly equal to the threshold returns false.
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

    /**
     * Name and type are blanked to empty strings, while passing null for assetId removes that key
     * from the preferences.
     */
    fun clearAssetPreferences() {
        prefs.edit {
            putString("asset_name", "")
            putString("asset_type", "")
            putString("assetId", null).apply()
        }
    }

    /**
     * Within one coroutine the chosen point reaches the shared live-event source before Loading is
     * signalled.
     */
    fun notifyChargeStationSelectionChanged(chargingPoint: ChargePoint) {
        viewModelScope.launch {
            inMemoryCache.emitChargePoint(chargingPoint)
            eventChannel.emit(ScreenState.Loading)
        }
    }

    /**
     * Loads the stored settings into both mutableState and personSettings, one load for each.
     */
    fun retrieveSettings() {
        Logger.LogPrinter.debug("Refresh", "HomeViewModel retrieveSettings")
        viewModelScope.launch {
            mutableState.value = settingsStore.loadPersonSettings()
            personSettings.value = settingsStore.loadPersonSettings()
        }
    }

    fun retrieveVehicleDetailsForDriverId(customerId: String, driverId: String) {
        viewModelScope.launch(exceptionHandler) {
            // Stats refresh only for an allowed customer and driver pair. Failures go to
            // exceptionHandler.
            if (repository.isAllowed(customerId, driverId)) {
                refreshStats()
            }
        }
    }

    // Uses the last known location instead of the current one and reports the offline state
    fun refreshStatsWithCachedValues() {
        // Unlike refreshStats it leaves lastRefreshTime unchanged and ends by signalling Offline.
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
            // Error puts the screen back to Idle; Success emits Done and then the assignment event
            // carrying the chosen duration. Any other result emits nothing.
            if (response is Error) {
                eventChannel.emit(ScreenState.Idle)
            }
            if (response is Success) {
                eventChannel.emit(ScreenState.Done)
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
        // The found points go to chargingPointsRequest, which has no replay, so a result emitted
        // while nobody collects is lost.
        viewModelScope.launch {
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


    fun fetchZenriNixInfo() {
        viewModelScope.launch(exceptionHandler) {
            // run is awaited before assetState is read, so the checks below see whatever run left
            // there.
            RetrieveZenriNixCoroutine(this@HomeViewModel).run()
            val assignment = assetState.value
            // Home resets its header for the new assignment first; the vehicle's name and status
            // (collectVehicleInfo), or the no-vehicle status, then fill it in.
            driverAssignmentsFlow.emit(assignment)
            // No assignment, or one with both vehicle ids empty, counts as no vehicle; a temporary
            // id alone is enough to skip this status.
            if (assignment == null || (assignment.defaultVehicleId.isEmpty() && assignment.tempVehicleId.isEmpty())) {
                vehicleStatusFlow.emit("no_vehicle_assigned")
            }
        }
    }

    /** Refreshes the stored settings in the background once there is a connection; they then load here. */
    fun getSettingsWhenConnected(owner: LifecycleOwner) {
        // The CONNECTED constraint makes WorkManager hold the job until the device has a network.
        val work = OneTimeWorkRequestBuilder<RefreshSettingsWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(work)
        // Observation is bound to the owner's lifecycle, and each change of the job's state is
        // passed to SettingsWorkObserver.
        workManager.getWorkInfoByIdLiveData(work.id).observe(owner, FunctionObserver(SettingsWorkObserver(this)))
    }

    fun updatePrivacy(duration: Duration) {
        viewModelScope.launch(exceptionHandler) { UpdatePrivacyCoroutine(this@HomeViewModel, duration).run() }
    }

    fun switchOffPrivacy() {
        viewModelScope.launch(exceptionHandler) { SwitchOffPrivacyCoroutine(this@HomeViewModel).run() }
    }

    fun unAssignImmediately() {
        viewModelScope.launch(exceptionHandler) { UnAssignImmediatelyCoroutine(this@HomeViewModel).run() }
    }

    fun clearLiveEvents() = clearLiveEventsCoroutine()

    /** Fetches the assignment again; the vehicle's details follow from it. */
    fun refreshData() = fetchZenriNixInfo()

    /** Reads the driver's assignment and vehicle again, as after a privacy change. */
    fun loadVehicleTelemetryData() = fetchZenriNixInfo()

    fun refreshCachedStats() = refreshStatsWithCachedValues()

    /** Sends the analytics events queued while offline. */
    fun retryAnalyticsEvents(retry: Boolean) {
        // With retry false this does nothing.
        if (retry) MixpanelAPI.getInstance(context, MixpanelAnalytics.mixpanelToken).flush()
    }

    /** Signs out and returns to the sign-in screen. */
    fun forceLogout() {
        // Logout finishes before the sign-in screen starts; NEW_TASK with CLEAR_TASK empties the
        // back stack, so Back cannot return to home.
        viewModelScope.launch(exceptionHandler) {
            app.di4.KoinHolder.navigator.logout()
            context.startActivity(
                Intent(context, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}

/** Whether a screen event can be shown from cached data, with no new fetch. */
val ScreenState.addViewFromCache: Boolean
    get() = this !is ScreenState.Done && this !is ScreenState.Retry
