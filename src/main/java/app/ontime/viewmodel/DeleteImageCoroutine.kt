/*
 * Asks the view model's photo repository to delete one image and, when the result carries data,
 * removes that image's file from the job's thumbnail list and publishes the new map.
 */
package app.ontime.viewmodel

import app.attachment.JobResult
import java.io.File
import java.net.URI

class DeleteImageCoroutine(
    private val viewModel: OntimePhotosViewModel,
    private val imageUri: String,
    private val job: JobResult
) {
    suspend fun run() {
        val result = viewModel.photoRepository.deleteImage(viewModel.context, imageUri, job)
        // A non-null data() is treated as a successful delete, and a null result leaves the
        // thumbnails untouched.
        if (result.data() != null) {
            val thumbnails = viewModel.thumbnails.value
            if (thumbnails.containsKey(job.id)) {
                val thumbList = thumbnails.getValue(job.id).toMutableList()
                // The URI string becomes an absolute File so that it can equal the File entries
                // held in the list.
                thumbList.remove(File(URI(imageUri)).absoluteFile)
                viewModel.thumbnailsState.value = mapOf(job.id to thumbList)
            }
        }
    }
}
