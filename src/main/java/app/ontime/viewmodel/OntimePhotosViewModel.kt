package app.ontime.viewmodel

import androidx.lifecycle.viewModelScope
import app.attachment.JobResult
import app.driver.BaseViewModel
import app.ontime.repository.OpenIdTokenDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OntimePhotosViewModel(val photoRepository: OpenIdTokenDataSource):
    BaseViewModel() {
    private val thumbnailsState = MutableStateFlow<Map<String, List<Thumbnail>>>(mutableMapOf())
    val thumbnails = thumbnailsState.asStateFlow()

    private val thumbnailCache = LinkedHashMap<String, Thumbnail>()

    val uploadQueue = ArrayList<Job>()

    fun downloadThumbnails(c: JobResult?) {
        viewModelScope.launch {
            // Nothing is published when the repository returns null.
            photoRepository.loadThumbnails(context, c?.attachments)?.let {
                // Replaces the whole map with this one job's entry, so thumbnails of earlier jobs
                // are dropped. A null job throws here.
                thumbnailsState.value = mapOf(c?.id!! to it)
            }
        }
    }
}
