/*
 * Holds per-job photo thumbnails for the UI and launches thumbnail download, upload and delete
 * work in viewModelScope. Upload and delete are handed to helper objects that receive this view
 * model, and a successful upload calls back into downloadThumbnails.
 */
package app.ontime.viewmodel

import androidx.lifecycle.viewModelScope
import app.attachment.JobResult
import app.driver.BaseViewModel
import app.ontime.repository.OpenIdTokenDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.File

class OntimePhotosViewModel(val photoRepository: OpenIdTokenDataSource):
    BaseViewModel() {
    internal val thumbnailsState = MutableStateFlow<Map<String, List<File>>>(mutableMapOf())
    val thumbnails = thumbnailsState.asStateFlow()

    /** The photo URIs last shown per job id. */
    val thumbnailCache = LinkedHashMap<String, List<String>>()

    /** Photos being uploaded or deleted. */
    val uploadQueue = ArrayList<String>()

    fun downloadThumbnails(c: JobResult?) {
        viewModelScope.launch {
            photoRepository.downloadThumbnails(context, c?.attachments)?.let {
                // A null repository result leaves the state unchanged. Otherwise the whole map is
                // replaced, so only the latest job's files remain.
                thumbnailsState.value = mapOf(c?.id!! to it)
            }
        }
    }

    fun uploadImage(photoPath: String, job: JobResult) {
        viewModelScope.launch(exceptionHandler) { UploadImageCoroutine(this@OntimePhotosViewModel, photoPath, job).upload() }
    }

    fun deletePhotoUrl(imageUri: String, job: JobResult) {
        viewModelScope.launch(exceptionHandler) { DeleteImageCoroutine(this@OntimePhotosViewModel, imageUri, job).run() }
    }
}
