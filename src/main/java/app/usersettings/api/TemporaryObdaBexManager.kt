/*
 * Suspend operations on the person's temporary vehicle: list the choices, assign one for a
 * Duration, or remove it. Each reports its outcome as an AuthResultState.
 */
package app.usersettings.api

import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.usersettings.obdabex.model.Duration
import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO

/**
 * Temporary vehicle assignment of the signed-in person.
 */
interface TemporaryObdaBexManager {
    suspend fun deleteTemporaryVehicle(): AuthResultState<String>
    suspend fun updateTemporaryVehicle(vehicleId: String, duration: Duration): AuthResultState<String>
    /**
     * Both the list and its entries may be null.
     */
    suspend fun getVehicles(): AuthResultState<List<VehicleTempDTO?>?>
}
