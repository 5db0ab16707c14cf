/*
 * Refreshes user settings, then records the sync time on success, or emits a null assignment on
 * failure.
 */
package app.login.viewmodel

import app.analytics.Logger

internal class RetrieveUserSettingsCoroutine(private val viewModel: LoginViewModel) {
    suspend operator fun invoke() {
        Logger.LogPrinter.debug("Refresh", "LoginViewModel - retrieveUserSettings")
        val settingsUpdated = viewModel.settings.refreshUserSettings()
        if (settingsUpdated) {
            // Stored in epoch milliseconds.
            viewModel.lastSyncTime.value = System.currentTimeMillis()
        } else {
            viewModel.assignmentFlow.emit(null)
        }

    }
}
