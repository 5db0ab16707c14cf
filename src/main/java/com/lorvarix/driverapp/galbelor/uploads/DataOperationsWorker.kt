/*
 * Rebuilds a pending vehicle check so that each issue with defect photos carries the uploaded
 * photo ids found in the worker input, then validates it and clears the matching photo records.
 * Input holds three identity keys (assetId, checkTemplateId, submittedDate); every other key is an
 * issue id mapped to a string array of photo ids. The repository supplies the pending checks and
 * photo records for the asset, and the same repository validates and deletes. Any missing match,
 * bad cast or thrown exception ends in failure, never retry.
 */
package com.lorvarix.driverapp.galbelor.uploads

import android.content.Context
import android.util.Log
import androidx.work.WorkerParameters
import app.analytics.Logger
import app.di.KoinHolder
import app.vehiclecheck.entity.CompletedVehicleCheck
import app.galbelor.VehicleCheckListService
import com.lorvarix.driverapp.base.BaseWorker
import com.lorvarix.galbelor.model.IssueRequestDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataOperationsWorker(context: Context, params: WorkerParameters) : BaseWorker(context, params) {
    /**
     * Every path returns success or failure and none returns retry, so WorkManager does not rerun
     * this work after a failed run.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val input = inputData.keyValueMap

            // A missing identity key makes the cast throw, which the catch below turns into
            // failure.
            val assetId = input["assetId"] as String
            val checktemplateId = input["checkTemplateId"] as String
            val submittedDate = input["submittedDate"] as String

            val checkListRepository: VehicleCheckListService = KoinHolder.getCheckListRepository()

            val offlinecheck = checkListRepository.getPendingChecks(assetId)

            val photos: List<CompletedVehicleCheck> = checkListRepository.getPhotosForCheck(assetId)

            val databaseRequest = if (offlinecheck.isNotEmpty()) {
                // An empty pending list gives null and so failure, while a non-empty list with no
                // match makes first throw, also ending in failure.
                val check = offlinecheck.first {
                    it.assetId == assetId && it.checkTemplateId == checktemplateId && it.submittedDate == submittedDate
                }

                check.copy(
                    checks = check.checks.map { item ->
                        val issue = mutableListOf<IssueRequestDTO>()
                        // For example, with issues A (no photos), B (photos, id in input) and C
                        // (photos, id not in input), the result is [A, B with the input ids], so C
                        // is dropped.
                        item?.issues?.forEach { tasks ->
                            if (tasks.defect != null && tasks.defect!!.photoIds?.isNotEmpty() == true) {
                                // Issues with photos are kept only when the input holds their uploaded photo ids
                                if (input.containsKey(tasks.issueId)) {
                                    issue.add(
                                        tasks.copy(
                                            defect = tasks.defect!!.copy(
                                                photoIds = (input[tasks.issueId] as Array<out String>).toList(),
                                            ),
                                        ),
                                    )
                                }
                            } else {
                                issue.add(tasks)
                            }
                        }
                        // A null item in checks reaches !! and throws, failing the run.
                        item?.copy(
                            issues = issue,
                        )!!
                    },
                )
            } else {
                null
            }

            if (databaseRequest == null) {
                return@withContext Result.failure()
            } else {
                // Recipient and units come from the photo record matching all three identity keys,
                // and first throws if none exists.
                val recipient = photos.first {
                    it.assetId == assetId && it.checkTemplateId == checktemplateId && it.submittedDate == submittedDate
                }.recipient
                val units = photos.first {
                    it.assetId == assetId && it.checkTemplateId == checktemplateId && it.submittedDate == submittedDate
                }.units
                // Null units or recipient are passed as empty strings, and a false result returns
                // failure before any photo record is deleted.
                val validCheck = checkListRepository.validateCheck(databaseRequest, units ?: "", recipient ?: "")
                if (validCheck) {
                    // After the three identity keys are removed, every remaining key gives one
                    // deleteUploadedPhotos call, passed as the third argument.
                    val data = inputData.keyValueMap.toMutableMap()
                    data.remove("assetId")
                    data.remove("checkTemplateId")
                    data.remove("submittedDate")

                    // Iterate over the data
                    data.forEach { (key, value) ->

                        // Insert the check
                        checkListRepository.deleteUploadedPhotos(assetId, checktemplateId, key, submittedDate)
                    }
                    // Success is reached only after every deleteUploadedPhotos call returns
                    // without throwing.
                    Result.success()
                } else {
                    return@withContext Result.failure()
                }
            }
        } catch (e: Exception) {
            // Each error is sent both to the analytics logger and to logcat under the same
            // message.
            Logger.LogPrinter.error(
                "Driver App",
                "Vehicle Checks Data Insertion Error",
                e,
            )
            Log.e("Driver App", "Vehicle Checks Data Insertion Error " + e.message)
            Result.failure()
        }
    }
}
