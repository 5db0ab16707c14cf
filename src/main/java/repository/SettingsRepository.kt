package repository

import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.usersettings.model.PersonSettingsDTO
import com.lorvarix.usersettings.model.ZenriNixDTO

/**
 * The settings API with its results wrapped in AuthResultState.
 */
interface SettingsRepository {
    suspend fun getZenriNix(customerId: String, personId: String): AuthResultState<ZenriNixDTO>
    suspend fun getPersonSettings(): AuthResultState<PersonSettingsDTO>
}
