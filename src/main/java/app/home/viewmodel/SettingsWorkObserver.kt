/*
 * Receives WorkManager state updates for the settings refresh job and passes the outcome to
 * HomeViewModel. On success it marks the connection SUCCESS and reloads settings only when the
 * worker's output flag is true. On failure it reports an invalid refresh token only when the
 * worker names that error. Null updates and other states do nothing.
 */
package app.home.viewmodel

import androidx.work.WorkInfo
import network.NetworkErrorType as ConnectionStatus

class SettingsWorkObserver(private val viewModel: HomeViewModel) : (WorkInfo?) -> Unit {
    override fun invoke(workInfoRef: WorkInfo?) {
        workInfoRef?.let { workInfo ->
            if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                // SUCCESS is set even when the worker's output flag is false.
                viewModel.mutableConnection.value = ConnectionStatus.SUCCESS
                val isSuccess: Boolean = workInfo.outputData.getBoolean("settings_worker", false)
                if (isSuccess)
                    viewModel.retrieveSettings()
            } else if (workInfo.state == WorkInfo.State.FAILED) {
                val errorType = workInfo.outputData.getString("settings_worker_error")
                when (errorType) {
                    "NETWORK_ERROR_REFRESH_TOKEN_INVALID" -> {
                        viewModel.mutableConnection.value = ConnectionStatus.NETWORK_ERROR_REFRESH_TOKEN_INVALID
                    }
                }
            }
        }
    }
}
