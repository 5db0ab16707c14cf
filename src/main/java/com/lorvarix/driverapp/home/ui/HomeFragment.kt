/*
 * Runs the driver home screen: it inflates HomeBinding, wires the header and card clicks, and,
 * while the view is STARTED, collects flows from HomeViewModel, ObdaBexViewModel and helper
 * collectors to update the status bar, the privacy and jobs widgets, the vehicle avatar and the
 * charge-station card. Pull-to-refresh calls refreshData, which first shows the vehicle cached in
 * the view model's prefs, then asks the view models to reload and stores a timestamp. The refresh
 * spinner is stopped when driverAssignmentsFlow emits. State shared across methods is the nullable
 * binding, the selectedAsset written by one collector and read by the unassign dialog, and three
 * tap timestamps used to ignore quick repeat taps. Every method that uses binding!! may run only
 * between onCreateView and onDestroyView.
 */
package com.lorvarix.driverapp.home.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.AppHelpers
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.home.ui.customview.OverScrollBehavior
import com.lorvarix.driverapp.obdabex.ui.VehicleSearchActivity
import com.lorvarix.live_events.model.AssetDTO
import com.lorvarix.usersettings.obdabex.model.Duration
import app.databinding.HomeBinding
import app.driver.LifecycleLoggingFragment
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.addViewFromCache
import android.app.Activity
import com.lorvarix.driverapp.galbelor.ui.GalbeLorActivity
import app.home.viewmodel.ObdaBexViewModel
import app.ontime.viewmodel.OnTimeViewModel
import app.util2.ActivityUtils
import app.analytics.Logger
import app.ui.listeners.AssetTempClickListener
import app.ui.listeners.ActionClickListener
import app.ui.listeners.DetailClickListener
import app.ui.listeners.GalbeLorSummaryClickListener
import app.ui.listeners.SettingsNavClickListener
import app.ui.listeners.DispatchClickListener
import app.ui.listeners.OnTimeClickListener
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.collectEntitlements
import app.ui.listeners.PrivacyCollector
import app.ui.listeners.AnalyticsEventsCoroutine
import app.ui.listeners.UiActionsCollector
import app.ui.listeners.collectVehicleInfo
import app.ui.listeners.NetworkStateCollector
import app.ui.listeners.collectUserSettingsUpdates
import app.ui.listeners.JobsCollector
import app.gartadex.VehicleCheckTemplatesViewModel
import selection.OptionSelectedListener
import dialog.SingleSelectDialog
import sync.OnTimeSync
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HomeFragment : LifecycleLoggingFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; any binding!! access outside that window
     * throws NullPointerException, so callers from the listener classes must only run while the
     * view exists.
     */
    var binding: HomeBinding? = null

    /**
     * Koin sharedViewModel scopes this instance to the host activity, so other fragments of that
     * activity get the same HomeViewModel and its flows.
     */
    val homeViewModel: HomeViewModel by sharedViewModel()
    /**
     * Resolved from this fragment's Koin scope on first use, in entitlementsCollector or
     * retrieveEntitledVehicles, and SYNCHRONIZED makes sure only one instance is created even if
     * two threads touch it at once.
     */
    val galbeLorService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<VehicleCheckTemplatesViewModel>()
    }

    val driverViewModel: OnTimeViewModel by sharedViewModel()

    /**
     * Unlike the two shared view models above, this one is scoped to this fragment alone.
     */
    val personViewModel: ObdaBexViewModel by viewModel()

    // Click prevention using a timer
    private var lastPrivacyClickTime = System.currentTimeMillis()
    /**
     * Each timestamp is passed to AppHelpers.isTapAllowed before its action runs and is updated only when the action
     * goes ahead. They start at creation time.
     */
    private var lastAssignClickTime = System.currentTimeMillis()
    private var lastSearchClickTime = System.currentTimeMillis()

    @JvmField
    var selectedAsset: AssetDTO? = null

    // A vehicle picked in the search for a check opens the check for it.
    val vehicleSearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val assetId = result.data?.getStringExtra("asset_id")
        // registerForActivityResult sits in a field initializer because AndroidX requires
        // registration before the fragment is created. A cancelled result or one without
        // "asset_id" is dropped silently.
        if (result.resultCode == Activity.RESULT_OK && assetId != null) {
            Logger.LogPrinter.debug("VCEntitlement", "got the asset id in home fragment from the vehicle search activity and it's $assetId")
            // customerId comes from the current personSettings value and is put as a null extra
            // when the settings have not loaded yet.
            startActivity(Intent(activity, GalbeLorActivity::class.java)
                .putExtra("asset_id", assetId)
                .putExtra("customerId", homeViewModel.personSettings.value?.customerId))
        }
    }

    /**
     * Options are matched by their displayed text, not by id, so the order in openPrivacyDialog
     * does not matter; text matching none of the three strings does nothing, and offline no update
     * is sent.
     */
    private val privacyOptionListener: OptionSelectedListener = object : OptionSelectedListener {
        override fun onOptionSelected(id: Int, selectedOption: String) {
            if (AppHelpers.isOnline(requireContext())) {
                when (selectedOption) {
                    getString(R.string.privacy_next_ride) -> {
                        homeViewModel.updatePrivacy(Duration.NEXT)
                    }

                    getString(R.string.privacy_end_of_day) -> {
                        homeViewModel.updatePrivacy(Duration.TODAY)
                    }

                    getString(R.string.privacy_off) -> {
                        homeViewModel.switchOffPrivacy()
                    }
                }
            } else {
                AppHelpers.showOfflineNotice(requireContext())
            }
        }
    }

    /**
     * Called again on every selectedAsset emission; setOnClickListener replaces the earlier
     * listener, so repeated calls do not stack handlers.
     */
    fun bindHeaderClicks()  {
        binding!!.statusBar.expandableChevron.setOnClickListener(AssetTempClickListener(this))
        binding!!.statusBar.headerTitle.setOnClickListener(ActionClickListener(this, 0))
    }

    /**
     * Leaves the header title empty and the chevron hidden; in driverAssignmentsCollector,
     * displayCachedInfo runs right after this and refills the title from prefs.
     */
    fun resetStatusBar() {
        Logger.LogPrinter.verbose("Refresh", "resetStatusBar", null, null)
        binding!!.statusBar.expandableChevron.visibility = View.GONE
        binding!!.statusBar.headerTitle.text = null
        clearSubHeader()
        setupPrivacyUI()
    }

    /** The assign-vehicle button: picks a vehicle through the vehicle search. */
    fun openScannerOption() = openVehicleSearch()

    /**
     * Launched with startActivity rather than vehicleSearchLauncher, so any result from this
     * search does not reach the launcher callback above.
     */
    fun openVehicleSearch() {
        if (!AppHelpers.isTapAllowed(lastSearchClickTime)) {
            return
        }
        lastSearchClickTime = System.currentTimeMillis()
        val activity = requireActivity()
        val intent = Intent(activity, VehicleSearchActivity::class.java).apply {
            putExtra("user_action", "action_vehicle_assignment")
        }
        startActivity(intent)
    }

    fun openPrivacyDialog() {
        if (!AppHelpers.isTapAllowed(lastPrivacyClickTime)) {
            return
        }
        lastPrivacyClickTime = System.currentTimeMillis()
        // context?.let skips the dialog when the fragment is no longer attached by the time the
        // coroutine runs.
        lifecycleScope.launch {
            context?.let {
                var privacyOptions: Array<String> = arrayOf(
                    getString(R.string.privacy_next_ride),
                    getString(R.string.privacy_end_of_day)
                )
                var selectedOption: Int? = null
                // With temporary private mode on, a third "off" option is added and the current
                // duration is preselected: next-journey-only gives 0, otherwise 1. With it off,
                // selectedOption stays null and nothing is preselected.
                if (homeViewModel.assetStateFlow.value?.tempPrivateMode == true) {
                    privacyOptions += getString(R.string.privacy_off)
                    selectedOption = if (homeViewModel.assetStateFlow.value?.tempPrivateModeNextJourneyOnly == true) 0 else 1
                }
                SingleSelectDialog.show(
                    context = it,
                    title = getString(R.string.privacy_mode),
                    options = privacyOptions,
                    negativeButtonTitle = getString(R.string.privacy_action),
                    negativeButtonClickListener = privacyOptionListener,
                    selectedOption,
                    ActivityUtils.getThemeColor(requireActivity())
                )
            }
        }
    }

    /**
     * Every call starts from a cleared sub-header, so an icon or padding from the previous status
     * never carries over; text colour is not reset by clearSubHeader, so each branch sets its own.
     */
    fun applyVehicleStatus(status: String) {
        clearSubHeader()

        // When AppHelpers.isOnline is false, the status is forced to "offline" whatever was passed in. A status
        // matching no branch leaves the sub-header as clearSubHeader left it: no text and no icon.
        val s= if (!AppHelpers.isOnline(requireContext()))"offline"
            else status
        when(s) {
            "untracked_vehicle" -> {
                binding!!.statusBar.subHeaderTitle.text = resources.getString(R.string.untracked_vehicle)
                binding!!.statusBar.subHeaderTitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_untracked_vehicle_indicator, 0, 0, 0)
                binding!!.statusBar.subHeaderTitle.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.margin_8dp)
                binding!!.statusBar.subHeaderTitle.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.tachograph_red))
            }
            "no_vehicle_assigned" -> {
                // The no-vehicle states also rewrite the main header and turn off all-caps, which
                // displayCachedInfo otherwise fills with the upper-cased cached name.
                binding!!.statusBar.headerTitle.text = resources.getString(R.string.no_vehicle)
                binding!!.statusBar.headerTitle.isAllCaps = false
                binding!!.statusBar.subHeaderTitle.text = resources.getString(R.string.select_vehicle)
                binding!!.statusBar.subHeaderTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.ui_onSurface2))
                binding!!.statusBar.headerTitle.visibility = View.VISIBLE
                // Shows the chevron so the driver can open a vehicle choice;
                // "no_vehicle_available" below hides it instead.
                binding!!.statusBar.expandableChevron.visibility = View.VISIBLE
            }
            "offline" -> {
                binding!!.statusBar.subHeaderTitle.text = resources.getString(R.string.offline)
                binding!!.statusBar.subHeaderTitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_status_offline_indicator, 0, 0, 0)
                binding!!.statusBar.subHeaderTitle.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.margin_8dp)
                binding!!.statusBar.subHeaderTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.ui_onSurface2))
            }
            "online" -> {
                binding!!.statusBar.subHeaderTitle.text = resources.getString(R.string.online)
                binding!!.statusBar.subHeaderTitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_status_indicator, 0, 0, 0)
                binding!!.statusBar.subHeaderTitle.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.margin_8dp)
                // This branch sets its colour through ActivityUtils.setTextColorRes by resource
                // id, while the others resolve the colour with ContextCompat first.
                ActivityUtils.setTextColorRes(binding!!.statusBar.subHeaderTitle, R.color.ui_success)
            }
            "no_vehicle_available" -> {
                binding!!.statusBar.headerTitle.text = resources.getString(R.string.no_vehicle)
                binding!!.statusBar.headerTitle.isAllCaps = false
                binding!!.statusBar.subHeaderTitle.text = resources.getString(R.string.unable_add_vehicle)
                binding!!.statusBar.subHeaderTitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_vehicle_indicator, 0, 0, 0)
                binding!!.statusBar.subHeaderTitle.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.margin_8dp)
                binding!!.statusBar.subHeaderTitle.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.tachograph_red))
                binding!!.statusBar.headerTitle.visibility = View.VISIBLE
                binding!!.statusBar.expandableChevron.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * Shares the tap throttle of lastAssignClickTime; a tap refused by AppHelpers.isTapAllowed
     * leaves the timestamp unchanged.
     */
    fun showObdaBexDialog() {
        if (!AppHelpers.isTapAllowed(lastAssignClickTime)) {
            return
        }
        lastAssignClickTime = System.currentTimeMillis()
        // The listener below acts on the option's position, so this array must list next journey,
        // today and immediate release at indexes 0, 1 and 2.
        val vehicleUnassignOptions: Array<String> = resources.getStringArray(R.array.vehicle_assignment_options)

        // Preselect "next journey" (0) when the temporary vehicle is only for the next journey, otherwise "today" (1)
        var selectedOption: Int? = (if ((homeViewModel.assetStateFlow.value)?.tempVehicleNextJourneyOnly == true) 1 else 0) xor 1

        // Example: with selectedAsset set and online, picking index 1 calls unAssignVehicle(asset,
        // TODAY); with selectedAsset null even index 2 does nothing, because all branches sit
        // inside the let.
        val listener = object : OptionSelectedListener {
            override fun onOptionSelected(id: Int, selectedOption: String) {
                if (AppHelpers.isOnline(requireContext())) {
                    selectedAsset?.let {
                        when (id) {
                            0 -> {
                                homeViewModel.unAssignVehicle(it, Duration.NEXT)
                            }

                            1 -> {
                                homeViewModel.unAssignVehicle(it, Duration.TODAY)
                            }

                            2 -> {
                                homeViewModel.unAssignImmediately()
                            }
                        }
                    }
                } else {
                    AppHelpers.showOfflineNotice(requireContext())
                }
            }
        }

        SingleSelectDialog.show(
            context = requireActivity(),
            title = resources.getString(R.string.vehicle_unassign_request),
            options = vehicleUnassignOptions,
            negativeButtonTitle = resources.getString(R.string.button_done),
            negativeButtonClickListener = listener,
            selectedOption = selectedOption,
            themeDrawableColor = ActivityUtils.getThemeColor(requireActivity()))
    }

    /**
     * Runs from pull-to-refresh: shows cached data at once, then requests fresh data, so the
     * screen is never blank while the reload is in flight.
     */
    fun refreshData() {
        if (Logger.androidLogging)
            Log.i("Refresh", "refreshData: true")
        else
            Logger.LogPrinter.formatLog("I", "Refresh", "refreshData: true", null, null)
        displayCachedInfo()

        val remoteConfig = Firebase.remoteConfig

        // Example: a remote value of "300" gives 300 * 1000 = 300000 ms passed to isRefreshDue. A
        // value that is not an integer string makes toInt throw NumberFormatException.
        val minRefreshTime = remoteConfig.getString("android_auto_refresh_minimum_time")
        val elapsedTime = minRefreshTime.toInt()*1000
        homeViewModel.isRefreshDue(elapsedTime.toLong())
        Logger.LogPrinter.verbose("Refresh", "refreshDriverAndVehicle", null, null)
        Logger.LogPrinter.verbose("Refresh", "fetchZenriNixInfo", null, null)
        homeViewModel.fetchZenriNixInfo()

        Logger.LogPrinter.verbose("Refresh", "fetchOntimeInfo", null, null)
        // On-time data is fetched through the OnTimeSync singleton, not through driverViewModel.
        OnTimeSync.getInstance().fetchOntimeInfo()

        // Entitled vehicles are requested only under the conditions checked inside
        // retrieveEntitledVehicles.
        retrieveEntitledVehicles()

        // Wall-clock time from currentTimeMillis, not SystemClock.elapsedRealtime, is stored under
        // "elapsed_time" in the view model's prefs.
        val elapsedRealtime: Long = System.currentTimeMillis()
        val sharedPref = homeViewModel.prefs.edit()
        sharedPref.putLong(
            "elapsed_time",
            elapsedRealtime
        ).apply()
        sharedPref.apply()
    }

    fun setupPrivacyUI() {
        Logger.LogPrinter.verbose("Refresh", "setupPrivacyUI", null, null)
        val fetchedDriverForm = (homeViewModel.assetStateFlow.value)
        // The privacy buttons show only when driver-id privacy is enabled, the asset state has
        // loaded and either the default or the temporary vehicle id is non-empty.
        if (homeViewModel.driverIdPrivacyEnabled && fetchedDriverForm != null
            && (fetchedDriverForm.defaultVehicleId.isNotEmpty() || fetchedDriverForm.tempVehicleId.isNotEmpty())) {
            binding!!.statusBar.leftImageButton.visibility = View.VISIBLE
            binding!!.statusBar.findViewById<AppCompatImageView>(R.id.headerDrawableLeft).visibility = View.VISIBLE
        } else {
            // Online this stays empty, so the buttons are always hidden; only offline is the
            // cached "asset_name" checked.
            var settingsName: String? = ""
            if (!AppHelpers.isOnline(requireContext()))
                settingsName = (homeViewModel.prefs.getString("asset_name", "") ?: "")
            // Offline with a cached vehicle: keep the privacy buttons as they are
            if (settingsName!!.isNotEmpty())
                return
            binding!!.statusBar.leftImageButton.visibility = View.GONE
            binding!!.statusBar.findViewById<AppCompatImageView>(R.id.headerDrawableLeft).visibility = View.GONE
        }
    }

    /**
     * Resets only the sub-header text, its compound drawables and their padding; the text colour
     * and the main header are left as they are.
     */
    fun clearSubHeader() {
        binding!!.statusBar.subHeaderTitle.text = null
        binding!!.statusBar.subHeaderTitle.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null)
        binding!!.statusBar.subHeaderTitle.compoundDrawablePadding = 0
    }

    fun resetVehicleTypeIcon() {
        Logger.LogPrinter.verbose("Refresh", "resetVehicleTypeIcon ", null, null)
        binding!!.vehicleAvatar.setImageResource(R.drawable.unassigned_home_vehicles)
    }

    /**
     * Each collector is an extension on the repeatOnLifecycle scope and launches a child there, so
     * it is cancelled when the view drops below STARTED and launched again on the next start.
     */
    private fun CoroutineScope.vehicleInfoCollector(fragment: HomeFragment) {
        launch {
            fragment.homeViewModel.selectedAssetFlow.collect { asset ->
                fragment.selectedAsset = asset
                fragment.bindHeaderClicks()
                fragment.setupPrivacyUI()
            }
        }
    }

    private fun CoroutineScope.privacyCollector(fragment: HomeFragment) {
        launch {
            // The emitted value itself is ignored; each emission re-reads isPrivateMode,
            // privacyExpiryTime and privacyDateFormatString from the view model.
            fragment.homeViewModel.isPrivacyEnabled.collect {
                fragment.binding!!.privacyWidget.title = if (fragment.homeViewModel.isPrivateMode) {
                    fragment.getString(R.string.button_disable_privacy)
                } else {
                    fragment.getString(R.string.button_enable_privacy)
                }

                // In private mode with no expiry time the subtitle is null, the same as when
                // privacy is off.
                fragment.binding!!.privacyWidget.subTitle = if (fragment.homeViewModel.isPrivateMode) {
                    fragment.homeViewModel.privacyExpiryTime?.let {
                        fragment.getString(R.string.text_enabled_till, it, fragment.homeViewModel.privacyDateFormatString)
                    }
                } else {
                    null
                }

                fragment.binding!!.statusBar.leftImageResource = if (fragment.homeViewModel.isPrivateMode) {
                    R.drawable.ic_privacy
                } else {
                    R.drawable.ic_more
                }
            }
        }
    }

    private fun CoroutineScope.entitlementsCollector(fragment: HomeFragment) {
        launch {
            // A value above 1 opens the vehicle search, exactly 1 calls checkAvailableTemplates,
            // and 0 or below does nothing.
            fragment.homeViewModel.entitledVehiclesStateFlow.collect { eventNumber ->
                if (eventNumber > 1) {
                    fragment.openVehicleSearch()
                } else if (eventNumber == 1) {
                    fragment.galbeLorService.checkAvailableTemplates()
                }
            }
        }
    }

    private fun CoroutineScope.uiActionsCollector(fragment: HomeFragment) {
        launch {
            // Actions may be pushed from the view model or from analyticsEventsCoroutine, which
            // sets ShowVehicleAssignDialog; the open calls still pass through their tap throttles,
            // so a quick repeat is ignored. Unlisted actions are ignored.
            fragment.homeViewModel.uiActions.collect { action ->
                when (action) {
                    is HomeUIActions.ShowPrivacyDialog -> fragment.openPrivacyDialog()
                    is HomeUIActions.ShowVehicleUnassignDialog -> fragment.showObdaBexDialog()
                    is HomeUIActions.ShowVehicleAssignDialog -> fragment.openVehicleSearch()
                    is HomeUIActions.AnalyticsSyncUpdate -> {
                        fragment.clearSubHeader()
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun CoroutineScope.driverAssignmentsCollector(fragment: HomeFragment) {
        launch {
            // Each emission rebuilds the status bar from the cache and ends any pull-to-refresh
            // started in refreshData.
            fragment.homeViewModel.driverAssignmentsFlow.collect {
                fragment.resetStatusBar()
                fragment.displayCachedInfo()
                fragment.binding!!.pull2Refresh.isRefreshing = false
            }
        }
    }

    private fun CoroutineScope.vehicleStatusCollector(fragment: HomeFragment) {
        launch {
            fragment.homeViewModel.vehicleStatusFlow.collect { status ->
                fragment.applyVehicleStatus(status)
            }
        }
    }

    private fun CoroutineScope.jobsCollector(fragment: HomeFragment) {
        launch {
            // Example: PendingJobsState with 3 pending, no job title and 2 completed shows badge
            // 3, the multiple-pending title and the completed text formatted with 2; with 0
            // completed it shows no_completed_tasks instead.
            fragment.homeViewModel.jobsViewState.collect {
                when (it) {
                    is JobsViewState.NoJobState -> {
                        fragment.binding!!.galbeLorWidget.badgeNum = 0
                        fragment.binding!!.galbeLorWidget.title =
                            fragment.getString(R.string.button_dispatch)
                        fragment.binding!!.galbeLorWidget.subTitle = null
                    }

                    is JobsViewState.ErrorState -> {
                        fragment.binding!!.galbeLorWidget.badgeNum = 0
                        fragment.binding!!.galbeLorWidget.title =
                            fragment.getString(R.string.button_dispatch_errors)
                        fragment.binding!!.galbeLorWidget.subTitle = null
                    }

                    is JobsViewState.AllJobsDoneState -> {
                        fragment.binding!!.galbeLorWidget.badgeNum = it.numCompletedJobs
                        fragment.binding!!.galbeLorWidget.title =
                            fragment.getString(R.string.button_dispatch_complete)
                        fragment.binding!!.galbeLorWidget.subTitle = null
                    }

                    is JobsViewState.PendingJobsState -> {
                        fragment.binding!!.galbeLorWidget.badgeNum = it.numPendingJobs
                        fragment.binding!!.galbeLorWidget.title = if (it.numPendingJobs > 1) {
                            fragment.getString(R.string.button_dispatch_pending_multiple)
                        } else {
                            fragment.getString(R.string.button_dispatch_pending)
                        }
                        if (it.jobTitle != null) {
                            fragment.binding!!.galbeLorWidget.subTitle = it.jobTitle
                        } else {
                            fragment.binding!!.galbeLorWidget.subTitle =
                                if (it.numCompletedJobs > 0) fragment.getString(
                                    R.string.button_dispatch_completed,
                                    it.numCompletedJobs
                                ) else fragment.getString(R.string.no_completed_tasks)
                        }
                    }
                }

            }
        }
    }

    private fun CoroutineScope.liveEventsCollector(fragment: HomeFragment) {
        launch {
            // Calls the view model's refreshData, not the fragment's, and only for events whose
            // addViewFromCache is false, so cached events do not trigger a reload.
            fragment.homeViewModel.liveEventsFlow.collect {
                if (!it.addViewFromCache) {
                    fragment.homeViewModel.refreshData()
                }
            }
        }
    }

    private fun CoroutineScope.networkStateCollector(fragment: HomeFragment) {
        launch {
            // Offline the refresh gesture is disabled, analytics retries are handed to the view
            // model with the state's retry value, and the cached vehicle is shown; Connected only
            // re-enables the gesture.
            fragment.homeViewModel.networkState.collect {
                when (it) {
                    is HomeNetworkState.Connected -> {
                        fragment.binding!!.pull2Refresh.isEnabled = true
                    }
                    is HomeNetworkState.NoInternetAccess -> {
                        fragment.binding!!.pull2Refresh.isEnabled = false
                        fragment.homeViewModel.retryAnalyticsEvents(it.retry)
                        fragment.displayCachedInfo()
                    }
                }
            }
        }
    }

    private fun CoroutineScope.vehicleAssignmentsCollector(fragment: HomeFragment) {
        // Uses onEach with launchIn instead of launch and collect, with the same lifecycle as the
        // other collectors. Only status code 200 triggers a refetch; every other code is ignored.
        fragment.personViewModel.updateObdaBexStateFlow.onEach {
            when (it.apiOperationStates.statusCode) {
                200 -> {
                    fragment.homeViewModel.fetchZenriNixInfo()//to update home screen vehicle asset name
                }
                else -> {}
            }
        }.launchIn(this)
    }

    private fun CoroutineScope.userSettingsUpdateCollector(fragment: HomeFragment) {
        launch {
            // Runs for each emission, with no check of what the emission holds.
            fragment.homeViewModel.userSettingsUpdate.collect {
                // Held settings values are out of date after a settings change, so log out
                fragment.homeViewModel.forceLogout()
            }
        }
    }

    private fun CoroutineScope.analyticsEventsCoroutine(fragment: HomeFragment) {
        launch {
            fragment.homeViewModel.analyticsEvents.collect {
                // Turns this analytics event into a UI action by writing uiActions, which
                // uiActionsCollector then handles by opening the vehicle search.
                if (it is AnalyticsActions.RequestFocusOnTaskChannel) {
                    fragment.homeViewModel.uiActions.value = HomeUIActions.ShowVehicleAssignDialog
                }
            }
        }
    }

    fun displayCachedInfo() {
        Logger.LogPrinter.verbose("Refresh", "displayCachedInfo", null, null)
        // Example: a cached name "van 12" shows as "VAN 12". With no cached name or type, the
        // title is empty and setVehicleDisplay falls back to the default avatar.
        var settingsName = (homeViewModel.prefs.getString("asset_name", "") ?: "")
        binding!!.statusBar.headerTitle.text = settingsName.uppercase()
        val settingsType = (homeViewModel.prefs.getString("asset_type", "") ?: "")
        setVehicleDisplay(settingsType)
    }

    fun retrieveEntitledVehicles() {
        Logger.LogPrinter.debug(
            "VCEntitlement",
            "retrieveEntitledVehiclesForGalbeLor"
        )
        // Entitled vehicles are fetched only for a temporary asset, when AppHelpers.isOnline is true and a
        // customer id is known.
        if (homeViewModel.isTemporaryAsset) {
            if (AppHelpers.isOnline(requireContext())) {
                Logger.LogPrinter.debug(
                    "VCEntitlement",
                    "ONLINE fetch entitled vehicles"
                )
                val customerId = homeViewModel.personSettings.value?.customerId
                if (customerId != null)
                    galbeLorService.getEntitledVehicles(
                        customerId,
                        false
                    )
            }
        }
    }

    fun setVehicleDisplay(vehicleType: String) {
        Logger.LogPrinter.verbose("Refresh", "setVehicleDisplay: $vehicleType", null, null)
        // TextUtils.isEmpty is true for both null and "", and either case shows the unassigned
        // image; any other type is mapped to an image by AppHelpers.vehicleType.
        if (!TextUtils.isEmpty(vehicleType)) {
            binding!!.vehicleAvatar.setImageResource(AppHelpers.vehicleType(vehicleType).vehicleImage)
        } else {
            resetVehicleTypeIcon()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeBinding.inflate(inflater, container, false)
        // The pull-to-refresh listener is the only place in this fragment that calls refreshData.
        binding!!.pull2Refresh.setOnRefreshListener { refreshData() }
        // The cast needs the pull-to-refresh view's parent to be a CoordinatorLayout, otherwise it
        // throws ClassCastException. requestLayout makes the new OverScrollBehavior take effect.
        val layoutParams = binding!!.pull2Refresh.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = OverScrollBehavior()
        binding!!.pull2Refresh.requestLayout()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener object gets this fragment and calls back into its public methods, which is
        // why those methods and the view model fields are not private.
        binding!!.assignVehicle.setOnClickListener(DetailClickListener(this, 0))

        binding!!.statusBar.leftImageButton.setOnClickListener(GalbeLorSummaryClickListener(this, 0))

        binding!!.statusBar.rightImageButton.setOnClickListener(SettingsNavClickListener(this))

        binding!!.privacyWidget.setOnClickListener(DispatchClickListener(this, 0))

        binding!!.galbeLorWidget.setOnClickListener(OnTimeClickListener(this))

        // A vehicle check starts with picking one of the entitled vehicles.
        binding!!.vehicleCheckCard.setOnClickListener(ActionClickListener2(this, 0))

        binding!!.chargeStationView.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_chargeStations)
        }

        // The stored settings are refreshed in the background; their new values are then loaded here.
        homeViewModel.getSettingsWhenConnected(viewLifecycleOwner)

        // Collectors run on viewLifecycleOwner, not the fragment, so they stop with the view,
        // before onDestroyView clears binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // Use repeatOnLifecycle to launch a new coroutine only when the lifecycle is at least in Lifecycle.State.STARTED
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                analyticsEventsCoroutine(this@HomeFragment)
                userSettingsUpdateCollector(this@HomeFragment)
                uiActionsCollector(this@HomeFragment)
                driverAssignmentsCollector(this@HomeFragment)
                liveEventsCollector(this@HomeFragment)
                vehicleInfoCollector(this@HomeFragment)
                privacyCollector(this@HomeFragment)
                networkStateCollector(this@HomeFragment)
                // isTemporaryAsset is read each time the block starts, so a change while started
                // only takes effect after the next stop and start.
                if (homeViewModel.isTemporaryAsset)
                    entitlementsCollector(this@HomeFragment)
                vehicleStatusCollector(this@HomeFragment)
                jobsCollector(this@HomeFragment)
                vehicleAssignmentsCollector(this@HomeFragment)
                // Helper collectors from the listener package run alongside the private extension
                // collectors above, all as children of the same repeatOnLifecycle scope.
                launch { collectEntitlements() }
                launch { PrivacyCollector(this@HomeFragment).start() }
                launch { AnalyticsEventsCoroutine(this@HomeFragment).invokeSuspend() }
                // The assignment's states: a vehicle released or assigned here shows once the
                // dashboard has refreshed; no vehicle offers the vehicle search.
                launch { UiActionsCollector(this@HomeFragment).start() }
                launch { collectVehicleInfo() }
                launch { NetworkStateCollector(this@HomeFragment).collect() }
                launch { collectUserSettingsUpdates() }
                launch { JobsCollector(this@HomeFragment).start() }
                // The charge stations are offered for an EV with a known range.
                launch {
                    // The card shows only for a non-null ev with a non-null electricRangeKm; a
                    // null ev hides it.
                    homeViewModel.evFlow.collect { ev ->
                        binding!!.chargeStationView.visibility =
                            if (ev?.electricRangeKm != null) View.VISIBLE else View.GONE
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        val intent = activity.getIntent()
        val data = intent.getExtras()
        if (data != null) {
            data.getString("From")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped so the views it holds can be freed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        Logger.LogPrinter.debug("VCEntitlement", "onStart continueWithEntitledVCH = false")
    }

}
