/*
 * Implements SettingsRepository on top of AuthServices, whose executeServices wraps each
 * ZenriNixApi call in an AuthResultState.
 */
package repository

import android.content.SharedPreferences
import app.auth.data2.AuthServices
import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.authentication.model.Success
import com.lorvarix.usersettings.model.PersonSettingsDTO
import com.lorvarix.usersettings.model.ZenriNixDTO
import zenrinix.api.ZenriNixApi

/**
 * Fetches the driver assignment and the person settings; fetched settings are stored as JSON
 * under "User Settings", where SettingsImpl reads them.
 */
class SettingsRepositoryImpl(
    private val api: ZenriNixApi,
    private val prefs: SharedPreferences,
) : AuthServices(), SettingsRepository {

    /**
     * Passed straight through; nothing is cached or stored.
     */
    override suspend fun getZenriNix(customerId: String, personId: String): AuthResultState<ZenriNixDTO> =
        executeServices { api.getZenriNix(customerId, personId) }

    override suspend fun getPersonSettings(): AuthResultState<PersonSettingsDTO> {
        val result = executeServices { api.getPersonSettings() }
        // Only a Success is persisted, so a failed fetch leaves the previously stored settings in
        // place.
        if (result is Success) {
            // Re-serialises the DTO with the inherited Moshi; apply updates the in-memory
            // preferences at once and writes to disk in the background.
            val json = moshi.value.adapter(PersonSettingsDTO::class.java).toJson(result.data)
            prefs.edit().putString("User Settings", json).apply()
        }
        return result
    }
}
