/*
 * Calls a temporary-vehicle API for the current user, with IDs taken from person settings loaded
 * once when the manager is built. Each method returns Error without calling the API when those
 * settings are null. Otherwise it runs the call through executeServices and maps the result to
 * AuthResultState, with each method handling errors in its own way.
 */
package app.usersettings.api

import app.auth.data2.AuthServices
import app.settings.di.ServiceLocator
import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.Loading
import com.lorvarix.authentication.model.Success
import com.lorvarix.usersettings.model.PersonSettingsDTO
import com.lorvarix.usersettings.obdabex.model.Duration
import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO
import com.lorvarix.usersettings.obdabex.model.VehicleTempErrorDTO
import temporaryapi.TemporaryAssignmentApiService as TemporaryVehicleApi

class TemporaryObdaBexManagerImpl(val api: TemporaryVehicleApi) : TemporaryObdaBexManager, AuthServices() {

    /**
     * This is read once at construction, so every method uses this same snapshot.
     */
    private val person: PersonSettingsDTO? = with(ServiceLocator.getSettingsDataSource()) {
        loadPersonSettings()
    }

    override suspend fun deleteTemporaryVehicle(): AuthResultState<String> {

        person ?: return Error("Can't retrieve user Id at this moment")

        return when (val response = executeServices { api.deleteTemporaryVehicle(person!!.customerId!!, person!!.personId!!) }) {
            is Success -> Success(response.data)
            is Error -> Error("12005")
            else -> Loading
        }
    }

    override suspend fun updateTemporaryVehicle(vehicleId: String, duration: Duration): AuthResultState<String> {

        person ?: return Error("Can't retrieve user Id at this moment")

        return when (val response = executeServices {
            api.updateTemporaryVehicle(person!!.customerId!!, person!!.personId!!, vehicleId, duration.name)
        }) {
            is Success -> Success(response.data)
            is Error -> {
                // The error body is parsed as VehicleTempErrorDTO. If parsing throws, or the DTO
                // or its errorCode is null, the raw error string is returned instead.
                val errorDTO = try {
                    moshi.value.adapter(VehicleTempErrorDTO::class.java).fromJson(response.error)
                } catch (e: Exception) {
                    null
                }
                Error(errorDTO?.errorCode ?: response.error)
            }
            else -> Loading
        }
    }

    override suspend fun getVehicles(): AuthResultState<List<VehicleTempDTO?>?> {

        person ?: return Error("Can't retrieve user Id at this moment")

        // This call needs only customerId.
        val result = executeServices { api.getVehicles(person!!.customerId!!) }

        return if (result is Success) {
            Success(result.data?.items)
        } else {
            // Every non-Success result, including Loading, becomes this Error, unlike the other
            // methods.
            Error("Error retrieving Vehicles")
        }
    }
}
