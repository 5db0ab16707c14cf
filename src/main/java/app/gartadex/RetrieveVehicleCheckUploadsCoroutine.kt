/*
 * Reloads checks and pending photos, then emits progress: -1 when no checks are completed,
 * otherwise pending photo ids plus completed checks not yet submitted.
 */
package app.gartadex

suspend fun UploadProgressViewModel.retrieveVehicleCheckUploads() =
    repository.run {
        completedChecks = getAllChecks()
        submittedChecks = getAllChecksSummary()

        photosToUpload = getSubmittedChecks()

        if (completedChecks.isEmpty())
            progressChannel.emit(-1)
        else {
            val outstandingPhotoIds = arrayListOf<String>()
            photosToUpload.forEach {
                outstandingPhotoIds.addAll(it.photoIds)
            }
            // For example, 3 completed, 2 submitted and photo lists of 2 and 1 ids give 3 + 1 = 4.
            val outstandingCheckUploads = completedChecks.size - submittedChecks.size
            progressChannel.emit(outstandingPhotoIds.size + outstandingCheckUploads)
        }
    }
