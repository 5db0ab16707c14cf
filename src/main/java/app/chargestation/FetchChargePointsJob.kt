/*
 * Requests charging points around a location and radius, using the customer id from the map view
 * model's current state.
 */
package app.chargestation

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.lorvarix.driverapp.home.ui.chargestation.ChargeStationFragment
import com.lorvarix.usersettings.model.PersonSettingsDTO
import kotlinx.coroutines.launch

class FetchChargePointsJob(
    private val fragment: ChargeStationFragment,
    private val location: LatLng,
    private val radius: Double
) {
    fun execute() {
        with(fragment) {
            with(mapViewModel) {
                // The state is read once. Unless it is a PersonSettingsDTO with a non-null
                // customerId, execute returns without doing anything.
                val state = state.value
                if (state is PersonSettingsDTO) {
                    val customerId = state.customerId
                    if (customerId != null) {
                        // Runs in the view model's scope, not the fragment's, and failures are
                        // routed to exceptionHandler.
                        viewModelScope.launch(exceptionHandler) {
                            retrieveChargingPoints(
                                customerId,
                                location.latitude,
                                location.longitude,
                                radius
                            )
                        }
                    }
                }
            }
        }

    }
}
