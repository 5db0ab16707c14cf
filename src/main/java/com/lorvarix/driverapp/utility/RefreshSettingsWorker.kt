/*
 * Runs as a WorkManager coroutine job that refreshes user settings through the data source from
 * ServiceLocator. A true result succeeds with a flag in the output data, and a false result asks
 * WorkManager to retry. Exceptions end the work as failed, and a RefreshTokenException also puts
 * an error code in the output for observers.
 */
package com.lorvarix.driverapp.utility

import app.analytics.Logger
import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.lorvarix.authentication.exceptions.RefreshTokenException
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.base.BaseWorker
import app.settings.di.ServiceLocator

class RefreshSettingsWorker(
    context: Context,
    params: WorkerParameters
) : BaseWorker(context, params) {
    override fun getHeaderTitle(): String =
        context.resources.getString(R.string.header_title)

    @SuppressLint("RestrictedApi")
    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so attempts numbered 0 through 10 run, which is 11 runs.
        // The run counted 11 fails without calling the API.
        if (runAttemptCount > 10) {
            return Result.failure()
        }
        try {
            val settingsApi = ServiceLocator.getSettingsDataSource()
            Logger.LogPrinter.debug("Refresh", "RefreshSettingsWorker - refreshing now")
            val result = settingsApi.refreshUserSettings()
            return if (result) {
                // Only reached when result is true, so the stored flag is always true.
                Result.Success(Data.Builder().putBoolean("settings_worker", result).build())
            } else {
                Result.retry()
            }
        } catch (exception: Exception) {
            // Any other exception fails without output data or logging.
            return if (exception is RefreshTokenException) {
                Logger.LogPrinter.error("Driver App", "REFRESH SETTINGS ERROR: REFRESH TOKEN EXCEPTION", exception)
                val data = Data.Builder().putString("settings_worker_error", "NETWORK_ERROR_REFRESH_TOKEN_INVALID").build()
                ListenableWorker.Result.failure(data)
            } else {
                Result.failure()
            }
        }
    }
}
