package chargestation

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.lorvarix.driverapp.home.ui.chargestation.ChargeStationFragment

/**
 * Once the map has loaded, fits the camera to the bounds; with showIndicator the first visible
 * charge point is focused after the move.
 */
class MapLoadedCallback(
    private val map: GoogleMap,
    private val bounds: LatLngBounds.Builder,
    private val showIndicator: Boolean,
    private val fragment: ChargeStationFragment
) : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        map.animateCamera(
            CameraUpdateFactory.newLatLngBounds(bounds.build(), 0),
            ChargeStationFragment.FocusAfterMoveCallback(fragment, showIndicator)
        )
    }
}
