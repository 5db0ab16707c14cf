/*
 * Tracks how many vehicle check uploads remain, recomputing the count each time the repository's
 * check flows change and publishing it on progressFlow.
 */
package app.gartadex

import android.content.SharedPreferences
import app.di.KoinHolder
import app.driver.BaseViewModel
import app.vehiclecheck.entity.PhotosToUpload
import app.vehiclecheck.entity.SubmittedVehicleCheck
import app.galbelor.VehicleCheckListService
import com.lorvarix.galbelor.model.VehicleCheckRequestDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class UploadProgressViewModel(
    val prefs: SharedPreferences
) : BaseViewModel() {

    /**
     * Set by retrieveVehicleCheckUploads; reading any of these three before it has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photosToUpload: List<PhotosToUpload>
    lateinit var completedChecks: List<VehicleCheckRequestDTO>
    lateinit var submittedChecks: List<SubmittedVehicleCheck>
    val repository: VehicleCheckListService = KoinHolder.getCheckListRepository()

    private val uploadProgressSharedFlow =
        MutableStateFlow<Float?>(null).asStateFlow()
    val progressChannel = MutableSharedFlow<Int>()

    val progressFlow = progressChannel.asSharedFlow()

    /**
     * Kotlin runs initializers in declaration order, so observeProgress finds repository and
     * progressChannel already set.
     */
    init {
        observeProgress()
    }
}
