/*
 * Reads the person's settings from SharedPreferences and answers feature checks and remote
 * settings queries from them. loadPersonSettings parses the JSON stored under "User Settings", and
 * the feature checks and getZenriNixInfo build on it. The two suspend functions launch their work
 * on the IO dispatcher and hand the outcome back through a cancellable continuation, so exceptions
 * reach the caller through resumeWithException.
 */
package app.usersettings.api

import android.content.SharedPreferences
import android.util.Log
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.Success
import com.lorvarix.usersettings.model.ZenriNixDTO
import com.lorvarix.usersettings.model.PersonSettingsDTO
import com.squareup.moshi.Moshi
import app.coroutines2.AppCoroutineScope
import app.coroutines2.DispatcherProvider
import features.Feature
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import repository.SettingsRepository

class SettingsImpl constructor(
  private val settingsApi: SettingsRepository,
  private val dispatcherProvider: DispatcherProvider,
  appScope: AppCoroutineScope,
  val preferences: SharedPreferences,
  private val moshi: Moshi,
) :
  UserSettings {

  /**
   * Work launched here belongs to the application scope, so cancelling a suspended caller does not
   * cancel the request.
   */
  private val coroutineScope: CoroutineScope = appScope

  suspend fun getZenriNixInfo(): ZenriNixDTO? = suspendCancellableCoroutine { continuation ->
    coroutineScope.launch(dispatcherProvider.ioDispatcher()) {
      try {
        var personSetting = loadPersonSettings()
        personSetting ?: run {
          continuation.resume(null)
          return@launch
        }

        // The settings are parsed a second time here, and the call yields null unless the enabled
        // features include FEATURE_TE_MOBILE.
        val isValid = loadPersonSettings()?.run {
          enabledFeatures?.contains(Feature.FEATURE_TE_MOBILE.featureName) ?: false
        } ?: false

        if (!isValid) {
          continuation.resume(null)
          return@launch
        }

        when (
          val response = settingsApi.getZenriNix(
            personSetting.customerId!!,
            personSetting.personId!!,
          )
        ) {
          is Success<*> -> continuation.resume(response.data as ZenriNixDTO)
          is Error -> {
            // A failed request is logged and treated like missing settings, resuming with null.
            Log.e("MOBILE SETTINGS", response.error)
            continuation.resume(null)
          }

          else -> Unit
        }
      } catch (e: Exception) {
        continuation.resumeWithException(e)
      }
    }
  }

  override fun loadPersonSettings(): PersonSettingsDTO? {
    // A missing or blank value gives null, and malformed JSON makes Moshi throw.
    return preferences.getString("User Settings", null)
      ?.takeIf { it.isNotBlank() }
      ?.let { moshi.adapter(PersonSettingsDTO::class.java).fromJson(it) }
  }

  fun checkOnTimeFunctionality() {
    loadPersonSettings()?.run {
      enabledFeatures?.contains(Feature.FEATURE_ONTIME_FUNCTIONALITY.featureName) ?: false
    } ?: false
  }

  /**
   * True only when settings exist and their enabled features contain the vehicle checks feature,
   * and a null feature list counts as false.
   */
  fun hasGalbeLorEnabled(): Boolean {
    return loadPersonSettings()?.run {
      enabledFeatures?.contains(Feature.FEATURE_VEHICLE_CHECKS_MOBILE_APP.featureName) ?: false
    } ?: false
  }

  suspend fun refreshUserSettings(): Boolean = suspendCancellableCoroutine { continuation ->
    coroutineScope.launch(dispatcherProvider.ioDispatcher()) {
      try {
        // Only whether the request succeeded or failed is reported, and the returned settings are
        // not used here.
        when (settingsApi.getPersonSettings()) {
          is Success<*> -> {
            continuation.resume(true)
          }

          is Error -> continuation.resume(false)

          else -> Unit
        }
      } catch (e: Exception) {
        continuation.resumeWithException(e)
      }
    }
  }
}
