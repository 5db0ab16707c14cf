package chargestation

import android.view.View
import com.lorvarix.driverapp.home.ui.chargestation.ChargeStationFragment

/**
 * Brings the vehicle and its search area back into view.
 */
class CenterMapClickListener(private val fragment: ChargeStationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            if (isMapReady()) {
                moveCameraInsideBounds(mMap, position, searchRadiusMeters, showIndicator = false)
            }
        }
    }
}
