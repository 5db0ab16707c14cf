/*
 * Callback that hands a selected VehicleTempDTO to its implementer.
 */
package app.obdabex.callback

import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO

interface VehicleTempCallback {
    fun onVehicleTempSelected(vehicleTemp: VehicleTempDTO)
}
