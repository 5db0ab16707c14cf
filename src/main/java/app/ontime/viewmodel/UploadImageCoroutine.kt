/*
 * Uploads one photo through the view model's repository. When the result carries data, it
 * refreshes thumbnails for the job in that result, not the job passed in.
 */
package app.ontime.viewmodel

import app.attachment.JobResult

class UploadImageCoroutine(viewModel: OntimePhotosViewModel, private val photoPath: String, private val photoItem: JobResult) {
    private val viewModel: OntimePhotosViewModel = viewModel

    suspend fun upload() {
        val uploadresult = viewModel.photoRepository.uploadImage(viewModel.context, photoPath, photoItem)
        if (uploadresult.data() != null) {
            viewModel.downloadThumbnails(uploadresult.data()?.job?.fragments?.jobResult!!)
        }
    }

}
