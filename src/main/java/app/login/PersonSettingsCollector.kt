/*
 * Passes each lastSyncTimeState value from the login view model to a PersonSettingsHandler.
 */
package app.login

import com.lorvarix.driverapp.login.ui.LoginActivity

class PersonSettingsCollector(private val activity: LoginActivity) {
    suspend fun collect() {
        activity.loginViewModel().lastSyncTimeState.collect(PersonSettingsHandler(activity))
    }
}
