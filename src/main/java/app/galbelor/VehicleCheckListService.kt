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
    /** Completed checks still waiting to be uploaded. */
    suspend fun getAllChecks(): List<VehicleCheckRequestDTO>
    /** Pending checks of one vehicle. */
    suspend fun getPendingChecks(assetId: String): List<VehicleCheckRequestDTO>
    /** Stores a completed check with its distance unit and approver e-mails. */
    suspend fun validateCheck(check: VehicleCheckRequestDTO, units: String, recipient: String): Boolean
    /** Uploads a completed check; true once the server accepted it. */
    suspend fun saveVehicleCheck(check: VehicleCheckRequestDTO): Boolean
    /** Refreshes the vehicle's templates from the server; true on success. */
    suspend fun deleteVehicleCheck(vehicleId: String): Boolean
    suspend fun clearCheckListData()
    suspend fun getAllChecksSummary(): List<SubmittedVehicleCheck>
    /** Templates stored for one vehicle. */
    suspend fun getChecksForVehicle(vehicleId: String): List<VehicleCheck>
    /** Templates of every vehicle, each name once. */
    suspend fun getCompletedChecks(): List<VehicleCheck>
    suspend fun getCheck(checkId: String): VehicleCheck?
    suspend fun getCheckTemplate(checkId: String): VehicleCheck?
    suspend fun getPhotosForCheck(assetId: String): List<CompletedVehicleCheck>
    suspend fun getSubmittedChecks(): List<PhotosToUpload>
    /**
     * Returns a Flow, so callers get later lists too, not one snapshot.
     */
    suspend fun observeCheckList(): Flow<List<SubmittedVehicleCheck>>
    suspend fun observeSubmittedChecks(): Flow<List<PhotosToUpload>>
    /**
     * Queues the photo paths of one issue for upload; the teardown counterpart is
     * deleteUploadedPhotos.
     */
    suspend fun storePhotos(assetId: String, checkTemplateId: String, submittedDate: String, issueId: String, photos: List<String>)
    /** Removes the uploaded photos of one issue from the upload queue. */
    suspend fun deleteUploadedPhotos(assetId: String, checkTemplateId: String, issueId: String, submittedDate: String)
    /**
     * Returns the IDs the server gave the uploaded photo files.
     */
    suspend fun uploadPhotos(files: Array<String>): List<String>
    /** Forgets that a check was submitted. */
    suspend fun clearDraftPhotos(assetId: String, checkTemplateId: String, submittedDate: String)
    suspend fun deleteCompletedChecks(assetId: String, checkTemplateId: String, submittedDate: String)
}
