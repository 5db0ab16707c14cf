package app.galbelor

import app.vehiclecheck.entity.CompletedVehicleCheck
import app.vehiclecheck.entity.PhotosToUpload
import app.vehiclecheck.entity.SubmittedVehicleCheck
import app.vehiclecheck.entity.VehicleCheck
import com.lorvarix.galbelor.model.VehicleCheckRequestDTO
import kotlinx.coroutines.flow.Flow

/**
 * Suspend operations for check lists, templates and photos, keyed by vehicle, driver and check
 * IDs.
 */
interface VehicleCheckListService {

    suspend fun fetchVehicleCheckListForVehicle(vehicleId: String) : List<VehicleCheckRequestDTO>
    suspend fun validateVehicleCheckList(vehicleCheckList: VehicleCheckRequestDTO,vehicleId: String, driverId: String): Boolean
    suspend fun submitVehicleCheckList(check : VehicleCheckRequestDTO) : Boolean
    suspend fun deleteCheckList(checkId : String) : Boolean
    suspend fun clearCheckListData()
    suspend fun getVehicleCheckListForVehicle(vehicleId: String) : List<SubmittedVehicleCheck>
    suspend fun fetchSubmittedVehicleCheckListForVehicle(vehicleId: String) : List<VehicleCheck>
    suspend fun getCheckListDetails(checkId: String) : VehicleCheck
    suspend fun fetchCheckListPhotos(checkId: String) : List<CompletedVehicleCheck>

    suspend fun getPendingChecks() : List<VehicleCheckRequestDTO>
    suspend fun getAllSubmittedChecks() : List<SubmittedVehicleCheck>
    /**
     * Returns a Flow, so callers get later template lists too, not one snapshot.
     */
    suspend fun getAllCheckTemplates() : Flow<List<SubmittedVehicleCheck >>
    suspend fun getAllCheckListsSummary() : List<VehicleCheck>
    suspend fun getPhotosToUpload() : List<PhotosToUpload>
    suspend fun getPhotosToUploadFlow() : Flow<List<PhotosToUpload>>

    /**
     * Takes the photo IDs to store against the check; the teardown counterpart is
     * deleteUploadedPhotos below.
     */
    suspend fun insertAndUploadPhotos(vehicleId: String,driverId: String,checkId: String,photoKey: String,photoIds : List<String>)

    suspend fun deleteUploadedPhotos(vehicleId: String,driverId: String,checkId: String,photoKey: String)
    /**
     * Returns the IDs gathered from the given image strings.
     */
    suspend fun uploadPhotos(imageDrawables: Array<String>): MutableList<String>

    suspend fun clearDraftPhotos(checkId: String,vehicleId: String, driverId: String)

    suspend fun deleteCompletedCheck(vehicleId: String,driverId: String,checkId : String)
}
