/*
 * Builds three WorkManager one-time requests for an upload flow and enqueues them. With a photo
 * request they run as a chain: photo upload, then data operations, then the final upload; without
 * one, the final upload runs alone. Every request shares the "UploadGalbeLor" tag and uses
 * expedited execution that falls back to normal work when quota runs out. The caller watches
 * progress through the returned flow, which tracks only the final upload request.
 */
package app.galbelor.work

import android.content.Context
import android.util.Log
import androidx.lifecycle.asFlow
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.analytics.Logger
import com.lorvarix.driverapp.galbelor.uploads.DataOperationsWorker
import com.lorvarix.driverapp.galbelor.uploads.PhotoUploadWorker
import com.lorvarix.driverapp.galbelor.uploads.GalbeLorUploadWorker
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.TimeUnit

class GalbeLorWorkScheduler(private val context: Context) {

    fun enqueueGalbeLorWork(
        uploadRequest: WorkRequest,
        uploadPhotoRequests: OneTimeWorkRequest?,
        uploadDataOperationRequest: OneTimeWorkRequest?,
    ): Flow<WorkInfo> {
        // In a chain, each step starts only after the previous one succeeds, and a failure or
        // cancellation of one step also fails or cancels the steps after it.
        with(WorkManager.getInstance(context)) {
            uploadPhotoRequests?.let {
                this.beginWith(it)
                    .then(uploadDataOperationRequest as OneTimeWorkRequest)
                    .then(uploadRequest as OneTimeWorkRequest)
                    .enqueue()
            } ?: this.enqueue(uploadRequest)
            Logger.LogPrinter.verbose("Driver App", "Vehicle Checks Submission Work Enqueued")
            // The flow follows the last request, so it reports the state of the chain's final
            // step, not of the photo or data work.
            return this.getWorkInfoByIdLiveData(uploadRequest.id).asFlow()
        }
    }

        fun buildDataOperationsRequest(galbeLorIdentifier: Map<String, Any?>): WorkRequest {
            // Data accepts only primitives, strings and their arrays; putAll throws for any other
            // value type, and this builder does not catch it.
            val data = Data.Builder().putAll(galbeLorIdentifier).build()

            return OneTimeWorkRequestBuilder<DataOperationsWorker>()
                .setInputData(data)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .addTag("UploadGalbeLor")
                .build()
        }

        fun buildPhotoUploadRequest(
            photosIdentifier: Map<String, List<String>>,
            criteria: Map<String, Any?>?,
        ): WorkRequest? {
            return try {

                // Lists become arrays because Data cannot store List values; an unsupported value
                // in either map throws, and this method then returns null instead.
                val inputData = photosIdentifier.mapValues { it.value.toTypedArray() }
                val data = Data.Builder().putAll(inputData)
                    .putAll(criteria ?: emptyMap()).build()

                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                OneTimeWorkRequestBuilder<PhotoUploadWorker>()
                    .setInputData(data)
                    .setConstraints(constraints)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        120000L,
                        TimeUnit.MILLISECONDS,
                    )
                    .addTag("UploadGalbeLor")
                    .build()
            } catch (ex: Exception) {
                Log.e("Driver App", ex.message!!)
                null
            }
        }

        fun buildGalbeLorUploadRequest(galbeLorIdentifier: Map<String, Any?>): WorkRequest {
            val data = Data.Builder().putAll(galbeLorIdentifier).build()

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            return OneTimeWorkRequestBuilder<GalbeLorUploadWorker>()
                .setInputData(data).setConstraints(constraints)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    120000L,
                    TimeUnit.MILLISECONDS,
                )
                .addTag("UploadGalbeLor")
                .build()
        }
}
