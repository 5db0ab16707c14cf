/*
 * Sends privacy updates and deletions for the current person through the temporary assignment API
 * and maps the responses to AuthResultState values. Person settings are read once when the object
 * is built. Both calls return an Error unless those settings exist and list the FEATURE_TE_MOBILE
 * feature. Server failures become an error code: a fixed code for deletion, and for updates the
 * code parsed from the error body.
 */
package app.usersettings.api

import app.auth.data2.AuthServices
import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.Loading
import com.lorvarix.authentication.model.Success
import com.lorvarix.usersettings.obdabex.model.Duration
import com.lorvarix.usersettings.obdabex.model.VehicleTempErrorDTO
import app.settings.di.ServiceLocator
import features.Feature
import temporaryapi.TemporaryAssignmentApiService as TemporaryVehicleApi

class PrivacyManagerImpl constructor(private val privacyApi: TemporaryVehicleApi) :
  AuthServices(), PrivacyManager {

  /**
   * Read only at construction, so settings saved later are not seen by this instance.
   */
  private val personSettings = ServiceLocator.getSettingsDataSource().loadPersonSettings()
  override suspend fun deletePrivacy(): AuthResultState<String> {
    return if (personSettings == null ||
      !(personSettings.enabledFeatures?.contains(Feature.FEATURE_TE_MOBILE.featureName) == true)
    ) {
      Error("Can't retrieve user Id at this moment")
    } else {
      when (val response = executeServices {
        // Any Error from deletion is reported as code 12005, whatever the server sent, and states
        // other than Error and Success become Loading.
        privacyApi.deletePrivacy(
          personSettings.customerId!!,
          personSettings.personId!!,
        )
      }) {
        is Error -> Error("12005")
        is Success -> Success(response.data)
        else -> Loading
      }
    }
  }

  override suspend fun updatePrivacy(duration: Duration): AuthResultState<String> {
    return if (personSettings == null ||
      !(personSettings.enabledFeatures?.contains(Feature.FEATURE_TE_MOBILE.featureName) == true)
    ) {
      Error("Can't retrieve user Id at this moment")
    } else {
      when (
        val response = executeServices {
          // The customer and person ids come from the settings captured at construction, and the
          // duration is sent by its name.
          privacyApi.updatePrivacy(
            personSettings.customerId!!,
            personSettings.personId!!,
            duration.name,
          )
        }
      ) {
        is Error -> {
          // An error body that cannot be parsed yields no error code
          val errorBody = try {
            moshi.value.adapter(VehicleTempErrorDTO::class.java)
              .fromJson(response.error)
          } catch (e: Exception) {
            null
          }?.errorCode
          // The error code comes from the parsed VehicleTempErrorDTO body, else the raw error is
          // kept.
          Error(errorBody ?: response.error)
        }

        is Success -> Success(response.data)
        else -> Loading
      }
    }
  }
}
