/*
 * Shows charge points in two synced views: a Google map with markers and range circles around the
 * last known vehicle location, and a horizontal, snapping RecyclerView of cards. HomeViewModel
 * flows feed the EV range, the charge point list, refresh ticks and network errors. Each new list
 * goes through applyFilters, which rebuilds the adapter contents and the markers. markerToIndex
 * and previousSelectedMarker tie a marker to its card, so map taps and list scrolls select the
 * same item. Marker work only runs once onMapReady has stored the map and drawMapOverlays has set
 * position. On phones a bottom sheet holds the details and logs open and close events.
 */
package com.lorvarix.driverapp.home.ui.chargestation

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.maps.android.SphericalUtil
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.home.ui.MainActivity
import com.lorvarix.driverapp.home.ui.chargestation.detail.ChargeStationDetailFragment
import com.lorvarix.driverapp.login.ui.LoginActivity
import com.lorvarix.live_events.database.entity.ChargePoint
import com.lorvarix.live_events.model.EVDTO

import app.analytics.MixpanelAnalytics
import app.chargestation.ChargePointAdapter
import app.chargestation.ChargeStationLayoutListener
import app.chargestation.ChargeStationScrollListener
import app.chargestation.ChargeStationSnapHelper
import chargestation.FilterPowerClickListener
import chargestation.CenterMapClickListener
import chargestation.MapLoadedCallback
import app.chargestation.SpacingItemDecoration
import databinding.FragmentChargeStationBinding
import app.driver.LifecycleLoggingFragment
import app.home.viewmodel.ChargeStationViewModel
import app.home.viewmodel.HomeViewModel
import app.chargestation.FetchChargePointsJob
import util.isTablet
import util.scrollToPosition
import network.NetworkErrorType
import app.listener.ElementSource
import filter.FilterSelector

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

import java.util.Locale
import java.util.TimeZone

/**
 * Acts as the map's ready callback and marker click listener. The scroll, layout, snap and click
 * helper classes receive this instance and call back into its public members.
 */
class ChargeStationFragment : LifecycleLoggingFragment(), OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access assumes the
     * view exists.
     */
    var binding: FragmentChargeStationBinding? = null

    /**
     * The adapter gets markerSelectListener as a parameter. Koin's inject is lazy, so it resolves
     * on first use, after the listener property further down has been initialised.
     */
    val adapter: ChargePointAdapter by inject { parametersOf(markerSelectListener) }

    /**
     * Renames the property getter on the JVM so it does not clash with the explicit
     * getMapViewModel() below, which has the same JVM signature.
     */
    @get:JvmName("mapViewModelValue")
    val mapViewModel: HomeViewModel by sharedViewModel()

    fun getMapViewModel(): HomeViewModel = mapViewModel

    /**
     * Valid only while the view exists; the cast matches the horizontal LinearLayoutManager set in
     * onViewCreated.
     */
    fun getLayoutManager() = binding!!.recyclerView.layoutManager as LinearLayoutManager

    val preferences: SharedPreferences by inject()
    var retryCount = 0
    var hasPendingUpdate = false
    lateinit var mMap: GoogleMap
    var evDto: EVDTO? = null
    /**
     * Last value seen from lastRefreshTimeFlow, so a repeated emission does not redraw the
     * overlays again.
     */
    var lastRefreshId = 0L
    /**
     * Set only by drawMapOverlays; selectMarker reads it directly, so selecting before the
     * overlays are drawn throws.
     */
    lateinit var position: LatLng
    /**
     * The marker currently drawn as selected; selectMarker restores its icon and z-index before
     * highlighting a new one.
     */
    var previousSelectedMarker: Marker? = null
    val snapHelper = ChargeStationSnapHelper()
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Index last chosen from the map or list; the tablet branch of markerSelectListener compares
     * against it to tell a repeat selection from a new one.
     */
    var lastSelectedPosition = RecyclerView.NO_POSITION

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargeStationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Collapses an open sheet before leaving the screen. On tablets bottomSheetBehavior stays
     * null, so back always navigates up.
     */
    override fun handleBackPress() {
        if (bottomSheetBehavior?.state == STATE_EXPANDED
            || bottomSheetBehavior?.state == STATE_HALF_EXPANDED
        ) {
            bottomSheetBehavior?.state = STATE_HIDDEN
        }
        else {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(map: GoogleMap) {
        // Stored so later callbacks can draw; isMapReady and the isInitialized checks guard access
        // before this runs.
        this.mMap = map
        map.setOnMarkerClickListener(this)
        // Uses the region prefix of the device time zone id, e.g. "Europe/Stockholm" becomes
        // "Europe", which places the camera at (60, 15) zoom 4. Zones like "UTC" or "Pacific/..."
        // get no initial move.
        val zone = TimeZone.getDefault().id.substringBefore('/')
        val center: LatLng? = when (zone) {
            "Europe" -> LatLng(60.0000, 15.0)
            "Asia" -> LatLng(53.0, 108.0)
            "America" -> LatLng(26.1483, -60.8992)
            "Africa" -> LatLng(1.5, 15.0)
            "Australia" -> LatLng(-18.5, 160.0)
            else -> null
        }

        if (center != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 4.0F))
        }
        // If the fragment is detached, context is null and a null style is passed.
        mMap.setMapStyle(context?.let { MapStyleOptions.loadRawResourceStyle(it, R.raw.style_json) })
        mMap.uiSettings.run {
            isMapToolbarEnabled = false
            isTiltGesturesEnabled = false
            isRotateGesturesEnabled = false
        }
        // Draws circles and the vehicle marker right away if a last location is already known;
        // otherwise it returns early.
        drawMapOverlays(mMap)
    }

    /**
     * Maps each marker to its index in the filtered list, which equals its adapter position.
     * Padding copies at the end of the adapter have no marker.
     */
    var markerToIndex: MutableMap<Marker, Int> = mutableMapOf()
    /**
     * Fallback radius until an EV arrives; the evFlow collector replaces it with 80% of the
     * electric range.
     */
    var searchRadiusMeters = 80_000.0
    val markerFocusHelper: MarkerFocusHelper = MarkerFocusHelper()

    override fun onMarkerClick(marker: Marker): Boolean {
        // Selects and scrolls the list to the tapped marker, then reports the selection. Taps on
        // markers not in the map, such as the vehicle marker, do nothing here.
        markerToIndex[marker]?.let { selectMarker(it, marker, true) }
        markerToIndex[marker]?.let { notifyChargePointSelected(it) }
        // Returning false lets the map run its default marker behaviour too, centring on the
        // marker and opening its info window.
        return false
    }

    val creationTime = System.currentTimeMillis()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so scroll listener work stops when the view is destroyed.
        val scope = viewLifecycleOwner.lifecycleScope

        binding!!.apply {
            val manager = LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            recyclerView.layoutManager = manager
            recyclerView.adapter = adapter
            // Disable change animations
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            recyclerView.addOnLayoutChangeListener(ChargeStationLayoutListener(this@ChargeStationFragment))
            recyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.margin_8dp)))

            // Snapping keeps one card aligned, so findFirstVisibleItemPosition tracks the focused
            // item that markerSelectListener and FocusAfterMoveCallback rely on.
            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(ChargeStationScrollListener(this@ChargeStationFragment, scope))

            (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)
                ?.getMapAsync(this@ChargeStationFragment)

            viewLifecycleOwner.lifecycleScope.launch {
                // Collectors run only while the view is at least STARTED and restart after it
                // resumes.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        getMapViewModel().errorState.collect {
                            if (it == NetworkErrorType.NETWORK_CONNECTION_ERROR) {
                                // A connection error falls back to cached stats; an invalid
                                // refresh token sends the user to the login screen.
                                getMapViewModel().refreshCachedStats()
                            }
                            if (it == NetworkErrorType.NETWORK_ERROR_REFRESH_TOKEN_INVALID) {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        LoginActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                    launch {
                        getMapViewModel().evFlow.collect { ev ->
                            evDto = ev
                            ev?.electricRangeKm?.let {
                                // Converts km to metres at 80% of range, e.g. 250 km becomes
                                // 200,000 m. This matches the inner dashed circle in
                                // drawMapOverlays.
                                searchRadiusMeters = (it * 1000f * 0.8f).toDouble()
                            }
                        }
                    }
                    launch {
                        getMapViewModel().chargingPointsRequestFlow.collect { result ->
                            chargePoints = result
                            // Every new list from the view model is re-filtered, which rebuilds
                            // the cards and, once the map is ready, the markers.
                            applyFilters()
                        }
                    }
                    launch {
                        getMapViewModel().lastRefreshTimeFlow.collect {
                            if (lastRefreshId != it) {
                                val currentContext = context
                                // Only tablets redraw the overlays on a new refresh time; phones
                                // keep the current drawing.
                                if (currentContext != null && isTablet(currentContext)) {
                                    if (this@ChargeStationFragment::mMap.isInitialized) {
                                        drawMapOverlays(mMap)
                                    }
                                }
                                lastRefreshId = it
                            }
                        }
                    }
                }
            }

            if (!isTablet(requireContext())) {
                // The sheet exists only in the phone layout, hence the null-safe lookup.
                bottomSheet?.let { sheet ->
                    val behavior = BottomSheetBehavior.from<View>(sheet)
                    bottomSheetBehavior = behavior
                    var lastSlideOffset = 0f
                    behavior.addBottomSheetCallback(object :
                        BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            // While the sheet is dragged downward but still above the
                            // half-expanded ratio, it is set to half-expanded. For example, with a
                            // ratio of 0.5, moving from 0.9 to 0.8 stops at half height.
                            if (lastSlideOffset > slideOffset) {
                                if (slideOffset > bottomSheetBehavior!!.halfExpandedRatio) {
                                    bottomSheetBehavior?.state = STATE_HALF_EXPANDED
                                }
                            }
                            lastSlideOffset = slideOffset
                        }

                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == STATE_COLLAPSED) {
                                MixpanelAnalytics.EventTracker.trackEvent(
                                    requireContext(),
                                    "charge_station_closed",
                                    null
                                )
                            }
                            if (newState == STATE_HALF_EXPANDED) {
                                // markerSelectListener raises this flag when a station is opened.
                                // The open event is logged once, on the next half-expanded state,
                                // and then cleared.
                                if (chargeStationOpenedPending) {
                                    MixpanelAnalytics.EventTracker.trackEvent(
                                        requireContext(),
                                        "charge_station_opened",
                                        null
                                    )
                                    chargeStationOpenedPending = false
                                }
                            }
                        }
                    })
                }
            }

            if (!isTablet(requireContext())) {
                val backEntry = findNavController().previousBackStackEntry
                // Logs arrival on phones unless the screen below in the back stack is the charge
                // stations destination.
                if (backEntry == null || backEntry.destination.id != R.id.chargeStations) {
                    MixpanelAnalytics.EventTracker.trackEvent(
                        requireContext(),
                        "navigate_to_station",
                        null
                    )
                }
            }

            btnCenterMap.setOnClickListener(CenterMapClickListener(this@ChargeStationFragment))

            // Filter available
            filterAvailableOnly = preferences.getBoolean("filter_available_only", false)
            updateAvailableFilterStyle(filterAvailableOnly)
            btnFilterAvailable.text = getString(R.string.available)
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            btnFilterAvailable.setOnClickListener {
                filterAvailableOnly = !filterAvailableOnly
                // Persists the toggle so it survives recreation; applyFilters then rebuilds the
                // list and markers with the new setting.
                preferences.edit { putBoolean("filter_available_only", filterAvailableOnly) }
                applyFilters()
                updateAvailableFilterStyle(filterAvailableOnly)
            }

            // Filter category
            filterPowerCategory = preferences.getString("filter_power_category", null)
            updatePowerFilterStyle(filterPowerCategory)

            // The listener receives this fragment; the selected value comes back through
            // filterSelectListener.
            btnFilterPowerCategory.setOnClickListener(FilterPowerClickListener(this@ChargeStationFragment, 0))
        }
    }


    /**
     * Unfiltered list from the view model; applyFilters always starts from this copy.
     */
    var chargePoints: List<ChargePoint> = emptyList()
    val detailViewModel: ChargeStationViewModel by sharedViewModel()
    var chargeStationOpenedPending = false
    /**
     * Called with an adapter position, for example from scrolling or card taps. The marker is
     * found by a linear scan of markerToIndex; a position without a marker, such as a padding
     * copy, does nothing.
     */
    val markerSelectListener = object : ElementSource {
        override fun select(t: Int) {
            markerToIndex.filterValues { it == t }.keys.firstOrNull()
                ?.also { marker ->
                    if (t == getLayoutManager().findFirstVisibleItemPosition()) {
                        // Already the focused card. On tablets, tapping the marker that is already
                        // highlighted after a different index was chosen opens the detail screen,
                        // or updates it if already shown.
                        val point = adapter.points[t]
                        val context = requireContext()
                        if (isTablet(context) && previousSelectedMarker?.id == marker.id && lastSelectedPosition != t) {
                            if (!isDetailFragmentShown()) {
                                detailViewModel.openChargePoint(point)
                            } else {
                                getMapViewModel().notifyChargeStationSelectionChanged(point)
                            }
                        } else if (previousSelectedMarker?.id == marker.id) {
                            getMapViewModel().notifyChargeStationSelectionChanged(point)
                            chargeStationOpenedPending = true
                            if (!isTablet(requireContext())) {
                                bottomSheetBehavior?.state = STATE_HALF_EXPANDED
                                bottomSheetBehavior?.halfExpandedRatio = .5f
                            }
                        }
                        lastSelectedPosition = t
                    } else {
                        // Not yet the focused card: scroll to it, highlight its marker without
                        // another scroll, and pan the camera there.
                        scrollToPosition(binding!!.recyclerView, t)
                        selectMarker(t, marker, false)
                        mMap.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
                    }
                }
        }
    }

    companion object {
        /**
         * Position 0, used as both the scroll offset and the reset target.
         */
        const val DEFAULT_POSITION = 0
    }

    inner class MarkerFocusHelper {
        /**
         * Highlights the marker for an index and pans to it, then always reports the selection,
         * even when no marker matches.
         */
        fun focusChargePoint(index: Int) {
            // find the marker
            markerToIndex.filterValues { it == index }.keys.firstOrNull()
                ?.also { marker ->
                    selectMarker(index, marker, false)
                    mMap.animateCamera(
                        CameraUpdateFactory.newLatLng(marker.position)
                    )
                }

            // broadcast the selection
            notifyChargePointSelected(index)
        }
    }

    // Focuses the first visible charge point once the camera has moved, if requested
    class FocusAfterMoveCallback(
        private val fragment: ChargeStationFragment,
        private val focusFirstVisible: Boolean
    ) : GoogleMap.CancelableCallback {
        override fun onFinish() {
            if (focusFirstVisible) {
                // Runs after an animated camera move completes; a cancelled move does nothing.
                fragment.markerFocusHelper.focusChargePoint(
                    fragment.getLayoutManager().findFirstVisibleItemPosition()
                )
            }
        }

        override fun onCancel() {}
    }

    /**
     * Moves the highlight to a marker and keeps the adapter in step. itemClicked is true only for
     * map taps, where the list also needs scrolling.
     */
    fun selectMarker(
        index: Int,
        marker: Marker,
        itemClicked: Boolean
    ) {
        previousSelectedMarker?.hideInfoWindow()
        previousSelectedMarker?.zIndex = 0f
        // Raised above unselected markers (0) and the vehicle marker (0.75) so the selection draws
        // on top.
        marker.zIndex = 1.5f
        adapter.selectedPosition?.also {
            // Redraws the old card as unselected before the new index is stored and redrawn.
            adapter.notifyItemChanged(it)
        }
        adapter.selectedPosition = index
        adapter.notifyItemChanged(index)

        // scroll the list to the item if clicked from the map
        if (itemClicked) {
            // Jumps to offset 0 and then calls the shared scroll helper, so the tapped card
            // becomes the focused one.
            getLayoutManager().scrollToPositionWithOffset(index, DEFAULT_POSITION)
            scrollToPosition(binding!!.recyclerView, index)
        }

        // Requires position to be set by drawMapOverlays; otherwise this access throws.
        val location = position

        // restore the icon of the previous marker
        previousSelectedMarker?.setIcon(
            drawableToDescriptor(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (isWithinSearchRadius(location, previousSelectedMarker!!.position)) {
                        // The previous marker gets back the normal icon that matches its distance
                        // from the vehicle, as applyFilters drew it.
                        R.drawable.ic_charge_station_on_map
                    } else {
                        R.drawable.ic_charge_station_out_of_range
                    }
                )!!
            )
        )

        // highlight the selected marker
        marker.setIcon(
            drawableToDescriptor(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (isWithinSearchRadius(location, marker.position)) {
                        // Selected icons keep the in-range or out-of-range look, e.g. a point 90
                        // km away with a 200 km search radius gets the selected in-range icon.
                        R.drawable.ic_selected_charge_station_on_map
                    } else {
                        R.drawable.ic_selected_charge_station_out_of_range
                    }
                )!!
            )
        )
        marker.showInfoWindow()
        previousSelectedMarker = marker
    }

    /**
     * Markers and icon choices need both the map and the vehicle position.
     */
    fun isMapReady() = this::mMap.isInitialized && this::position.isInitialized

    fun isDetailFragmentShown(): Boolean {
        // Looks at the first child fragment of the activity's nav host to see whether the detail
        // screen is on top.
        val fragment = (activity as MainActivity).supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment_content_main
        )?.childFragmentManager?.fragments?.get(0)
        return fragment is ChargeStationDetailFragment
    }

    /**
     * Tablets update an open detail screen with the new point; on every device the index is
     * remembered for markerSelectListener.
     */
    fun notifyChargePointSelected(index: Int) {
        val context = requireContext()
        if (isTablet(context)) {
            if (isDetailFragmentShown()) {
                val point = adapter.points[index]
                getMapViewModel().notifyChargeStationSelectionChanged(point)
            }
        }
        lastSelectedPosition = index
    }

    /**
     * Redraws the vehicle's surroundings from the view model's last location, stopping early if it
     * or either coordinate is null.
     */
    fun drawMapOverlays(map: GoogleMap) {
        val lastLocation = getMapViewModel().lastLocation ?: return

        val lat = lastLocation.latitude?.toDouble() ?: return
        val lng = lastLocation.longitude?.toDouble() ?: return
        val location = LatLng(lat, lng)

        position = location

        // Removes every circle and marker, including those in markerToIndex; applyFilters adds the
        // station markers again.
        map.clear()

        // Two circles for the EV range, e.g. 250 km gives a filled 250,000 m circle and a dashed
        // 200,000 m circle at 80%. Skipped until an EV is known.
        evDto?.electricRangeKm?.let { range ->
            val rangeLimit = 0.8f
            val rangeValue = (range)
            map.addCircle(
                CircleOptions()
                    .center(location)
                    .radius(rangeValue * 1000)
                    .strokeColor(Color.TRANSPARENT)
                    .fillColor(ContextCompat.getColor(requireContext(), R.color.range_circle_100))
            )

            map.addCircle(
                CircleOptions()
                    .center(location)
                    .radius(rangeValue * 1000 * rangeLimit)
                    .strokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.range_circle_80_stroke
                        )
                    )
                    .strokeWidth(3f)
                    .strokePattern(
                        listOf(
                            Dash(20f),
                            Gap(10f)
                        )
                    )
                    .fillColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.range_circle_80
                        )
                    )
            )

            // Starts loading charge points for this location, passing the full range in km.
            FetchChargePointsJob(this, location, rangeValue.toDouble()).execute()
        }

        getMapViewModel().assetDto?.let { asset ->
            val heading = asset.heading
            val context = requireContext()

            val fallbackIcon = R.drawable.van_nee_z2
            val baseAsset = evDto?.assetType?.lowercase() ?: "van"
            // Picks one of eight 45° sectors from the truncated heading, e.g. 100.7 becomes 100,
            // which is "see". Values below 0 or from 360 up fall to "nnw".
            val directionSuffix = when (heading.toInt()) {
                in 0..44 -> "nne"
                in 45..89 -> "nee"
                in 90..134 -> "see"
                in 135..179 -> "sse"
                in 180..224 -> "ssw"
                in 225..269 -> "sww"
                in 270..314 -> "nww"
                else -> "nnw"
            }

            // For example, asset type "Truck" at heading 200 gives "truck_ssw_z2"; with no EV the
            // base is "van".
            val resourceName = "${baseAsset}_${directionSuffix}_z2"

            val icon = context.resources
                .getIdentifier(resourceName, "drawable", context.packageName)
                .takeIf { it != 0 } ?: fallbackIcon

            map.addMarker(
                MarkerOptions()
                    .position(location)
                    .icon(
                        drawableToDescriptor(
                            ContextCompat.getDrawable(
                                context,
                                icon
                            )!!
                        )
                    )
                    .anchor(0.5f, 0.5f)
                    .zIndex(0.75f)
            )
        }

        if (this::position.isInitialized) {
            // Fits the camera around the search radius; no indicator for a plain redraw.
            moveCameraInsideBounds(map, location, searchRadiusMeters, showIndicator = false)
        }
    }

    /**
     * Builds square bounds from points radiusMeters north, east, south and west of center. These
     * are handed to a MapLoadedCallback, which runs once the map has loaded.
     */
    fun moveCameraInsideBounds(
        map: GoogleMap,
        center: LatLng,
        radiusMeters: Double,
        showIndicator: Boolean = false
    ) {
        // Puts a floor under the radius, e.g. 5,000 m becomes 10,000 m, so the bounds never get
        // too small.
        val safeRadius = radiusMeters.coerceAtLeast(10_000.0)
        val north = SphericalUtil.computeOffset(center, safeRadius, 0.0)
        val east = SphericalUtil.computeOffset(center, safeRadius, 90.0)
        val south = SphericalUtil.computeOffset(center, safeRadius, 180.0)
        val west = SphericalUtil.computeOffset(center, safeRadius, 270.0)

        val boundsBuilder = LatLngBounds.Builder().apply {
            include(north)
            include(east)
            include(south)
            include(west)
        }

        map.setOnMapLoadedCallback(
            MapLoadedCallback(
                map,
                boundsBuilder,
                showIndicator,
                this
            )
        )
    }

    /**
     * Distance along the earth's surface in metres, with a strict limit: a point exactly at
     * searchRadiusMeters counts as out of range.
     */
    private fun isWithinSearchRadius(center: LatLng, point: LatLng): Boolean {
        val results = FloatArray(1)
        Location.distanceBetween(
            center.latitude, center.longitude,
            point.latitude, point.longitude,
            results
        )
        return results[0] < searchRadiusMeters
    }

    /**
     * Map markers need bitmaps, so the drawable is rendered at its intrinsic size into an
     * ARGB_8888 bitmap.
     */
    private fun drawableToDescriptor(drawable: Drawable): BitmapDescriptor {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = android.graphics.Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            android.graphics.Bitmap.Config.ARGB_8888
        )
        val canvas = android.graphics.Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Both values come from preferences in onViewCreated and are written back when the user
     * changes them.
     */
    var filterAvailableOnly = false
    var filterPowerCategory: String? = null

    /**
     * Switches the available button between the on and off backgrounds and text colours.
     */
    fun updateAvailableFilterStyle(active: Boolean) {
        val drawableRes =
            if (active) R.drawable.btn_filter_background else R.drawable.btn_filter_background_off
        val textColorRes = if (active) R.color.filter_text_on else R.color.filter_text_off
        binding!!.btnFilterAvailable.background = ContextCompat.getDrawable(requireContext(), drawableRes)
        binding!!.btnFilterAvailable.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
    }


    fun updatePowerFilterStyle(category: String?) {
        val button = binding!!.btnFilterPowerCategory
        // A null category shows the "all" label with the inactive style; any set category shows
        // its own text as active.
        button.text = category ?: getString(R.string.power_type_all_full)

        val isActive = category != null
        val drawableRes = if (isActive) R.drawable.btn_filter_background else R.drawable.btn_filter_background_off
        val textColorRes = if (isActive) R.color.filter_text_on else R.color.filter_text_off

        button.background = ContextCompat.getDrawable(requireContext(), drawableRes)
        button.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))

        // Tint the compound drawables
        button.compoundDrawables.forEach { drawable ->
            drawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), textColorRes),
                PorterDuff.Mode.SRC_IN
            )
        }
    }


    /**
     * Filters chargePoints and syncs the cards, buttons, map padding and markers. It runs for each
     * new list and each filter change, and marker work is skipped until the map and position
     * exist.
     */
    fun applyFilters() {
        var filtered = chargePoints

        // Drop stations known to have no available connectors
        if (filterAvailableOnly) {
            // Keeps true and null, so points with unknown availability stay visible.
            filtered = filtered.filter { it.hasConnectorsAvailable != false }
        }


        filterPowerCategory?.let {
            // The stored category is a localised label, compared against the fast and rapid
            // labels. Any other value, including the "all" label, leaves the list unchanged.
            val fast = getString(R.string.power_type_fast_full)
            val rapid = getString(R.string.power_type_rapid_full)
            filtered = when (it) {
                fast -> filtered.filter { p -> (p.connectors?.count { r -> r.powerCategory == "FAST" } ?: 0) > 0 }
                rapid -> filtered.filter { p -> (p.connectors?.count { r -> r.powerCategory == "RAPID" } ?: 0) > 0 }

                else -> filtered
            }
        }

        updateAvailableFilterStyle(filterAvailableOnly)
        updatePowerFilterStyle(filterPowerCategory)

        // Update the list
        adapter.collapsedCount = filtered.size
        adapter.points.clear()
        val duplicated = mutableListOf<ChargePoint>()
        duplicated.addAll(filtered)
        // Append copies of the first point as padding items
        if (duplicated.isNotEmpty()) {
            // For example, 5 points with itemsPerScreen 3 give 8 adapter items: the 5 points, then
            // 3 copies of the first. An empty result adds none.
            repeat(adapter.itemsPerScreen) {
                duplicated.add(filtered.first().copy())
            }
        }

        adapter.points.addAll(duplicated)
        adapter.notifyDataSetChanged()

        // UI feedback on empty state
        binding!!.apply {
            // With no results, the list and both filter buttons hide. The centre button re-anchors
            // to the container with a larger margin; otherwise it sits above the list.
            if (filtered.isEmpty()) {
                recyclerView.visibility = View.GONE
                btnFilterAvailable.visibility = View.GONE
                btnFilterPowerCategory.visibility = View.GONE

                btnCenterMap.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToEnd = container.id
                    bottomToTop = container.id
                    bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_24dp)
                }
            } else {
                recyclerView.visibility = View.VISIBLE
                btnFilterAvailable.visibility = View.VISIBLE
                btnFilterPowerCategory.visibility = View.VISIBLE

                btnCenterMap.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToEnd = recyclerView.id
                    bottomToTop = recyclerView.id
                    bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_8dp)
                }
            }
        }

        if (this::mMap.isInitialized && this::position.isInitialized) {
            // Bottom padding keeps the map content clear of the card list; none when the list is
            // hidden.
            val padding = if (filtered.isEmpty()) 0 else resources.getDimensionPixelSize(R.dimen.map_bottom_padding)
            mMap.setPadding(0, 0, 0, padding)

            // Prepare marker state
            markerToIndex.keys.forEach { it.remove() }  // Remove old markers
            // Old markers are removed from the map before the mapping is cleared and replaced, and
            // the selection is dropped because its marker is gone.
            markerToIndex.clear()
            markerToIndex = mutableMapOf()  // Reset mapping
            previousSelectedMarker = null  // Reset previous selected marker

            // Add new markers
            filtered.forEachIndexed { index, cp ->
                val inRange = isWithinSearchRadius(position, LatLng(cp.latitude, cp.longitude))
                val iconRes =
                    if (inRange) R.drawable.ic_charge_station_on_map else R.drawable.ic_charge_station_out_of_range

                val marker = mMap.addMarker(
                    MarkerOptions()
                        .position(LatLng(cp.latitude, cp.longitude))
                        .icon(drawableToDescriptor(ContextCompat.getDrawable(requireContext(), iconRes)!!))
                        .anchor(0.5f, 0.5f)
                )

                // addMarker can return null; such points keep their card but get no marker.
                marker?.let { markerToIndex[it] = index }


            }

            // Refits the camera to the search radius, this time with the indicator.
            moveCameraInsideBounds(mMap, position, searchRadiusMeters, showIndicator = true)
        }

        // Reset scroll to the first item
        binding!!.recyclerView.smoothScrollToPosition(DEFAULT_POSITION)
    }

    val filterSelectListener = object : FilterSelector {
        override fun onFilterSelected(
            position: Int,
            value: String
        ) {
            // Choosing the "all" label stores null, which clears the power filter; any other label
            // is stored and applied as the category.
            if (value == getString(R.string.power_type_all_full)) {
                preferences.edit {  // Persist selection
                    putString("filter_power_category", null)
                }
                filterPowerCategory = null
            } else {
                preferences.edit {  // Persist selection
                    putString("filter_power_category", value)
                }
                filterPowerCategory = value
            }

            applyFilters()
            // Refreshes the button for the new category after the rebuild.
            updatePowerFilterStyle(filterPowerCategory)
        }
    }
}
