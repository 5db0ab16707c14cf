/*
 * Recounts outstanding uploads whenever either the check list flow or the submitted checks flow
 * emits; each source is collected in its own child coroutine, so neither collector blocks the
 * other.
 */
package app.gartadex

import androidx.lifecycle.viewModelScope
import app.util.collectFlow
import kotlinx.coroutines.launch

fun UploadProgressViewModel.observeProgress() {
    viewModelScope.launch {
        launch {
            repository.observeCheckList().collectFlow {
                viewModelScope.launch {
                    retrieveVehicleCheckUploads()
                }
            }
        }
        launch {
            repository.observeSubmittedChecks().collectFlow {
                viewModelScope.launch {
                    retrieveVehicleCheckUploads()
                }
            }
        }
    }
}
