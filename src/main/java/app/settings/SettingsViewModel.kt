package app.settings

import android.content.SharedPreferences
import app.analytics.EventTracker
import app.di.KoinHolder
import app.driver.BaseViewModel
import app.locator.ServiceLocator
import app.navigation.NavigatorHolder
import app.usersettings.SettingsServiceLocator

class SettingsViewModel(private val prefs: SharedPreferences) : BaseViewModel() {
    private val session = ServiceLocator.getRepository()
    private val cleaner = NavigatorHolder.getNavigator()
    private val storage = SettingsServiceLocator.getSettingsDataSource()

    /**
     * Tracks the event first, then disconnects the session and clears check data before navigation
     * logs out and stored preferences are wiped.
     */
    suspend fun logout() {
        EventTracker.trackEvent(context, "user_logout", null)
        session.disconnect()
        KoinHolder.getGalbeLorManager().clearAll()
        KoinHolder.getCheckListRepository().clearCheckListData()
        KoinHolder.getCheckListManager().fetchSettings()
        KoinHolder.getCheckListManager().clear()
        cleaner.logout()
        storage.preferences.edit().remove("User Settings").apply()
        prefs.getString("env", "LIVE")!!
        prefs.edit().putBoolean("onboarding_shown", false)
        prefs.edit().putBoolean("onboarding_shown_vehicle_check", false)
        prefs.edit().putBoolean("onboarding_shown_on_time", false)
        // commit writes synchronously, so every key in this file is removed before logout returns.
        prefs.edit().clear().commit()
    }
}
