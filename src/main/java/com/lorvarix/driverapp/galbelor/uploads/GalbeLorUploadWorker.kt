/*
 * Uploads one stored vehicle check as a WorkManager job. It takes the asset's pending checks from
 * the service held by KoinHolder, picks the one whose template id and submitted date match the
 * input data, and passes it to saveVehicleCheck. The Boolean result selects success, with the
 * input echoed as output, or a retry. A refresh-token exception fails the work, other exceptions
 * retry, and the number of attempts is capped by runAttemptCount.
 */
package com.lorvarix.driverapp.galbelor.uploads

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import app.analytics.Logger
import app.analytics.MixpanelAnalytics
import app.di.KoinHolder
import app.galbelor.VehicleCheckListService
import com.lorvarix.authentication.exceptions.RefreshTokenException
import com.lorvarix.driverapp.base.BaseWorker

class GalbeLorUploadWorker(context: Context, workerParams: WorkerParameters) :
    BaseWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val maxRetries = 10

        // runAttemptCount starts at 0, so runs with counts 0 to 10 try the upload, and the twelfth
        // run (count 11) fails without calling the service.
        if (runAttemptCount > maxRetries) {
            return Result.failure()
        }

        return try {
            // This stays null when the asset has no pending checks, which separates "nothing to
            // do" from an upload that returned false.
            var uploadSuccessfully: Boolean? = null
            val inputData = inputData.keyValueMap
            // A missing key makes the cast throw, and the catch below turns that into a retry
            // rather than a failure.
            val assetId = inputData["assetId"] as String
            val checkTemplateId = inputData["checkTemplateId"] as String
            val submittedDate = inputData["submittedDate"] as String
            val checkListRepository: VehicleCheckListService = KoinHolder.getCheckListRepository()

            val dbResults = checkListRepository.getPendingChecks(assetId)
            if (dbResults.isNotEmpty()) {
                // first throws when no pending check matches all three fields, so a non-empty list
                // without this check leads to a retry, not success.
                val dbResult =
                    dbResults.first { check -> check.assetId == assetId && check.checkTemplateId == checkTemplateId && check.submittedDate == submittedDate }
                uploadSuccessfully = checkListRepository.saveVehicleCheck(dbResult)
                MixpanelAnalytics.EventTracker.trackEvent(context, "upload_scheduled", null)
            }


            if (uploadSuccessfully != null && uploadSuccessfully) {
                Logger.LogPrinter.verbose("Driver App", "Vehicle checks upload success", null, null)
                // The output carries the same assetId, checkTemplateId and submittedDate values
                // that came in.
                val outputData: Data = Data.Builder()
                    .putAll(inputData)
                    .build()
                MixpanelAnalytics.EventTracker.trackEvent(context, "check_uploaded", null)
                Result.success(outputData)
            } else if (uploadSuccessfully != null) {
                Logger.LogPrinter.verbose("Driver App", "Vehicle checks upload failure", null, null)
                Result.retry()
            } else {
                // Nothing pending for this asset
                Result.success()
            }
        } catch (e: Exception) {
            // Only this exception ends the work with failure data. Every other exception,
            // including bad input, is tracked with its message (or "unknown") and retried.
            if (e is RefreshTokenException) {
                cancelWork()
                Logger.LogPrinter.error("Driver App", "Invalid Refresh Token Error", e)
                val errorData = Data.Builder()
                    .putString("Vehicle checks upload failure", "NETWORK_ERROR_REFRESH_TOKEN_INVALID")
                    .build()
                Result.failure(errorData)
            } else {
                MixpanelAnalytics.EventTracker.trackProperty(
                    context,
                    "check_failed_upload",
                    "error_code",
                    e.message ?: "unknown",
                    null
                )
                Logger.LogPrinter.error("Driver App", "Vehicle Check Submission Error", e)
                Result.retry()
            }
        }
    }
}
