package app.usersettings.api

import com.lorvarix.usersettings.model.PersonSettingsDTO

/**
 * The signed-in person's stored settings.
 */
interface UserSettings {
    fun loadPersonSettings(): PersonSettingsDTO?
}
