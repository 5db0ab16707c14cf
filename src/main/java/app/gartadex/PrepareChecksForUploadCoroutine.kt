/*
 * Schedules background uploads for the stored vehicle checks that have no matching submitted
 * summary. Each stored check is compared with the summaries by asset id, template id and submitted
 * date. Each remaining check gets a check upload request. When stored photo records match its
 * issues, photo and status requests are also built, and all of them are enqueued together through
 * the view model's upload scheduler.
 */
package app.gartadex

import androidx.work.OneTimeWorkRequest
import app.vehiclecheck.entity.PhotosToUpload
import com.lorvarix.galbelor.model.VehicleCheckRequestDTO

class PrepareChecksForUploadCoroutine(private val viewModel: VehicleCheckMonitorViewModel) {
    suspend fun run() {
        val checksList: List<VehicleCheckRequestDTO> = viewModel.checkRepository.getAllChecks()
        val submittedChecks = viewModel.checkRepository.getAllChecksSummary()

        // Returns before any comparison or photo lookup when nothing is stored; the summary query
        // above has already run by then.
        if (checksList.isEmpty()) return

        // A check counts as submitted only when asset id, template id and submitted date all equal
        // those of one summary. For example, a check for the same asset and template but a later
        // date is still uploaded.
        val uniqueChecksRequests: List<VehicleCheckRequestDTO> = if (submittedChecks.isNotEmpty()) {
            checksList.filter { check ->
                submittedChecks.none { summary ->
                    (check.assetId == summary.assetId) &&
                        (check.checkTemplateId == summary.checkTemplateId) &&
                        (check.submittedDate == summary.submittedDate)
                }
            }
        } else {
            checksList
        }

        val photos: List<PhotosToUpload> = viewModel.checkRepository.getSubmittedChecks()

        // The same three-key input map is handed to every request built for this check.
        uniqueChecksRequests.forEach { checkRequest ->
            val inputData = mapOf(
                "assetId" to checkRequest.assetId,
                "checkTemplateId" to checkRequest.checkTemplateId,
                "submittedDate" to checkRequest.submittedDate
            )
            val workRequestVCHS = viewModel.uploadManager.buildGalbeLorUploadRequest(inputData)

            val photosWorkRequestMap = mutableMapOf<String, List<String>>()

            // Null checks and null issue lists are skipped; a photo record is taken only when its
            // three keys and its issue id all match.
            checkRequest.checks.forEach { check ->
                check?.issues?.forEach { issue ->
                    if (photos.isNotEmpty()) {
                        photos.forEach { photo ->
                            if (photo.assetId == checkRequest.assetId &&
                                photo.checkTemplateId == checkRequest.checkTemplateId &&
                                photo.submittedDate == checkRequest.submittedDate &&
                                photo.issueId == issue.issueId
                            ) {
                                // Keyed by issue id, so a later matching record for the same issue
                                // replaces the earlier record's photo ids.
                                photosWorkRequestMap[photo.issueId] = photo.photoIds
                            }
                        }
                    }
                }
            }

            // Photo and status requests are built only when at least one issue has photos;
            // otherwise the check request is enqueued alone with both extra slots null.
            if (photosWorkRequestMap.isNotEmpty()) {
                val workRequestPhotos = viewModel.uploadManager.buildPhotoUploadRequest(photosWorkRequestMap, inputData)
                val workRequestPhotosStatuses = viewModel.uploadManager.buildDataOperationsRequest(inputData)
                viewModel.uploadManager.enqueueGalbeLorWork(
                    workRequestVCHS,
                    workRequestPhotos as? OneTimeWorkRequest,
                    workRequestPhotosStatuses as OneTimeWorkRequest
                )
            } else {
                viewModel.uploadManager.enqueueGalbeLorWork(workRequestVCHS, null, null)
            }
        }
    }
}
