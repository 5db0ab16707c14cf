/*
 * Validates a vehicle check request and, if the repository accepts it, queues its upload with
 * WorkManager and follows the work's states. The request's asset id, template id and submitted
 * date form the input data shared by every work request built here. With approver emails, photos
 * are stored in coroutines launched on the given scope, and photo-upload and data-operation
 * requests are passed along with the main upload to enqueueGalbeLorWork; without them only the
 * main upload is queued. A failed run that reports the refresh-token error is pushed to the view
 * model's mutableConnection.
 */
package app.gartadex

import android.util.Log
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import app.util.collectFlow
import com.lorvarix.galbelor.model.VehicleCheckRequestDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import network.NetworkErrorType

class SubmitChecksCoroutine constructor(
    private val scope: CoroutineScope,
    private val viewModel: VehicleCheckSubmissionViewModel,
    private val request: VehicleCheckRequestDTO,
    private val driverId: String,
    private val language: String,
    private val approverEmails: Map<String, List<String>>,
) {
    suspend fun submit() {
        val validated =
            viewModel.checkRepository.validateCheck(
                request,
                driverId,
                language,
            )

        // When validation returns false, nothing is queued or logged and submit simply returns.
        if (validated) {
            val inputData: Map<String, Any> = mapOf(
                "assetId" to request.assetId,
                "checkTemplateId" to request.checkTemplateId,
                "submittedDate" to request.submittedDate,
            )

            val uploadData = viewModel.uploadManager.buildGalbeLorUploadRequest(inputData)

            val uploadFlow: Flow<WorkInfo> =
                if (approverEmails.isNotEmpty()) {
                    // One storePhotos launch per approver entry; submit does not wait for these,
                    // so they can still be running while the work is enqueued and collected.
                    approverEmails.forEach { (approver, email) ->
                        scope.launch {
                            viewModel.checkRepository.storePhotos(
                                request.assetId,
                                request.checkTemplateId,
                                request.submittedDate,
                                approver,
                                email,
                            )
                        }
                    }

                    // Both casts throw ClassCastException if the upload manager returns a request
                    // of another WorkRequest type.
                    val pooledUpload =
                        viewModel.uploadManager.buildPhotoUploadRequest(approverEmails, inputData) as OneTimeWorkRequest
                    val dataOperations =
                        viewModel.uploadManager.buildDataOperationsRequest(inputData) as OneTimeWorkRequest
                    viewModel.uploadManager.enqueueGalbeLorWork(
                        uploadData,
                        pooledUpload,
                        dataOperations
                    )
                } else {
                    viewModel.uploadManager.enqueueGalbeLorWork(uploadData, null, null)
                }

            uploadFlow.collectFlow { work: WorkInfo ->
                if (work.state == WorkInfo.State.SUCCEEDED) {
                    Log.d("Driver App", "VEHICLE CHECKS UPLOAD SUCCESS BY WORK MANAGER!!!")
                } else if (work.state == WorkInfo.State.FAILED) {
                    Log.d("Driver App", "VEHICLE CHECKS UPLOAD FAILED BY WORK MANAGER!!!")
                    // getString gives null when the output data lacks this key, and null matches
                    // no error, so the connection state stays unchanged.
                    val message = work.outputData.getString("Vehicle checks upload failure")
                    if (message == "NETWORK_ERROR_REFRESH_TOKEN_INVALID") {
                        viewModel.mutableConnection.value = NetworkErrorType.NETWORK_ERROR_REFRESH_TOKEN_INVALID
                    }
                }
            }
        }
    }
}
