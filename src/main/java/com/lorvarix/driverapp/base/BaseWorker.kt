package com.lorvarix.driverapp.base

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.lorvarix.driverapp.R

/**
 * Base of the app's workers: the notification an expedited run shows, and the way out when the
 * sign-in can no longer be refreshed.
 */
abstract class BaseWorker(val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /** Title of the notification shown while the work runs in the foreground. */
    open fun getHeaderTitle(): String = context.getString(R.string.app_name)

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(getHeaderTitle())
            .setSmallIcon(R.drawable.ic_dispatch)
            .setOngoing(true)
            .build()
        return ForegroundInfo(id.hashCode(), notification)
    }

    /**
     * Stops the other check uploads, which would fail the same way. This one is left to end with
     * its own result, so that whoever watches it learns why.
     */
    fun cancelWork() {
        val manager = WorkManager.getInstance(context)
        manager.getWorkInfosByTag(UPLOAD_TAG).get().filter { it.id != id }.forEach { manager.cancelWorkById(it.id) }
    }

    /** The refresh token was refused: the stored sign-in is dropped, so the next start signs in again. */
    fun handleInvalidRefreshToken() {
        app.di4.KoinHolder.getKoin().get<SharedPreferences>().edit()
            .remove("token")
            .remove("refreshToken")
            .apply()
    }

    companion object {
        private const val CHANNEL_ID = "uploads"
        private const val UPLOAD_TAG = "UploadGalbeLor"
    }
}
