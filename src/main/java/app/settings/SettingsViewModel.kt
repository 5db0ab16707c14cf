/*
 * Provides a logout routine that records an analytics event, disconnects the session, clears
 * several checklist and manager stores in turn, and then wipes the injected preferences while
 * keeping the environment setting.
 */
package app.settings

import android.content.SharedPreferences
import app.analytics.MixpanelAnalytics.EventTracker
import app.di.KoinHolder
import app.driver.BaseViewModel
import app.di2.ServiceLocator
import app.di4.KoinHolder as NavigatorHolder
import app.settings.di.ServiceLocator as SettingsServiceLocator

class SettingsViewModel(private val prefs: SharedPreferences) : BaseViewModel() {
    private val session = ServiceLocator.getRepository()
    private val cleaner = NavigatorHolder.navigator
    private val storage = SettingsServiceLocator.getSettingsDataSource()

    suspend fun logout() {
        EventTracker.trackEvent(context, "user_logout", null)
        session.disconnect()
        KoinHolder.getGalbeLorManager().clearAll()
        KoinHolder.getCheckListRepository().clearCheckListData()
        KoinHolder.getCheckListManager().fetchSettings()
        KoinHolder.getCheckListManager().clear()
        cleaner.logout()
        // Removes only the "User Settings" entry from the settings data source's own preferences;
        // the injected prefs are wiped separately below.
        storage.preferences.edit().remove("User Settings").apply()
        // Read before the clear below so it can be written back; getString returns "LIVE" when the
        // key is absent.
        val env = prefs.getString("env", "LIVE")!!
        // One commit: clear() runs first, so the environment and the reset onboarding flags stay.
        // commit writes synchronously, so the rest is removed before logout returns.
        prefs.edit().clear()
            .putString("env", env)
            .putBoolean("onboarding_shown", false)
            .putBoolean("onboarding_shown_vehicle_check", false)
            .putBoolean("onboarding_shown_on_time", false)
            .commit()
    }
}
