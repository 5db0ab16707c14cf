/*
 * Uploads the photo groups named in the worker input and returns the uploaded ids as output data.
 * Every key except the three identity keys is expected to hold a string array of image ids. Each
 * array is uploaded separately, and a non-empty result is stored under the same key. A refresh
 * token error fails the work with an error code, while any other error asks WorkManager to retry,
 * up to the attempt cap.
 */
package com.lorvarix.driverapp.galbelor.uploads

import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.WorkerParameters
import app.analytics.Logger
import app.analytics.MixpanelAnalytics
import app.di.KoinHolder
import app.galbelor.VehicleCheckListService
import com.lorvarix.authentication.exceptions.RefreshTokenException
import com.lorvarix.driverapp.base.BaseWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoUploadWorker(context: Context, params: WorkerParameters) : BaseWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // runAttemptCount is 0 on the first run, so at most 11 runs try to upload and the 12th
        // fails at once.
        if (runAttemptCount > 10) {
            return@withContext Result.failure()
        }
        try {
            val input = inputData.keyValueMap
            val data = input.toMutableMap()
            data.remove("assetId")
            data.remove("checkTemplateId")
            data.remove("submittedDate")

            val photosData: MutableMap<String, Array<String>> = mutableMapOf()
            val checkListRepository: VehicleCheckListService = KoinHolder.getCheckListRepository()

            data.forEach { (key, value) ->
                MixpanelAnalytics.EventTracker.trackEvent(context, "upload_scheduled", null)
                // The repository receives a copy of the array, not the array held in the input
                // map.
                val imageIds = (value as Array<String>).copyOf()
                val imageId = checkListRepository.uploadPhotos(imageIds)
                // A group whose upload returns no ids is left out of the output, so later readers
                // find no entry for that key.
                if (imageId.isNotEmpty()) {
                    photosData[key] = imageId.toTypedArray()
                }
            }
            val outputImageData = Data.Builder()
                .putAll(photosData as Map<String, Any>)
                .build()
            
            MixpanelAnalytics.EventTracker.trackEvent(context, "photo_uploaded", null)
            Result.success(outputImageData)
            
        } catch (e: Exception) {
            // A refresh token error is not retried: the token is handled and the failure carries
            // an error code under the key "Vehicle checks upload failure".
            if (e is RefreshTokenException) {
                handleInvalidRefreshToken()
                Logger.LogPrinter.error("Driver App", "Invalid Refresh Token Error", e)
                Log.e("Driver App", "PHOTO UPLOAD: Invalid Refresh Token Error")
                val errorResponse = Data.Builder().putString(
                    "Vehicle checks upload failure",
                    "NETWORK_ERROR_REFRESH_TOKEN_INVALID".toString(),
                ).build()
                Result.failure(errorResponse)
            } else {
                MixpanelAnalytics.EventTracker.trackProperty(
                    context,
                    "photo_rejected",
                    "error_code",
                    e.message ?: "unknown",
                    null
                )
                
                Logger.LogPrinter.error(
                    "Driver App",
                    "Vehicle Check Photo Submission Error",
                    e,
                )
                Log.e("Driver App", "Vehicle Check Photo Submission Error " + e.message)
                // A retry reruns the whole input, so groups already uploaded in this run are
                // uploaded again, because no output is kept from a failed run.
                Result.retry()
            }
        }
    }
}
