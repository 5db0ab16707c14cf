/*
 * Declares the suspend operations for vehicle check templates, submitted checks, check requests,
 * defect summaries and photos awaiting upload. Several lists come in two forms: a one-off suspend
 * read, and a Flow that callers can observe for updates.
 */
package app.vehiclecheck.repository

import app.vehiclecheck.entity.AssetWithVehicleCheckTemplates
import app.vehiclecheck.entity.CompletedVehicleCheck
import app.vehiclecheck.entity.PhotosToUpload
import app.vehiclecheck.entity.SubmittedVehicleCheck
import app.vehiclecheck.entity.VehicleCheck
import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.galbelor.database.entity.VehicleCheckTemplate
import com.lorvarix.galbelor.model.PhotoResponseDTO
import com.lorvarix.galbelor.model.VehicleCheckRequestDTO
import kotlinx.coroutines.flow.Flow

interface VehicleCheckListRepository {

    /**
     * Two layers of failure reach the caller here: the AuthResultState wrapper, and a template
     * list inside it that may itself be null.
     */
    suspend fun fetchTemplates(
        assetId: String,
    ): AuthResultState<List<VehicleCheckTemplate>?>

    /**
     * The return type is nullable, so callers must handle an id with no matching asset and its
     * templates.
     */
    suspend fun getTemplate(id:String): AssetWithVehicleCheckTemplates?

    suspend fun getAllTemplates(): List<AssetWithVehicleCheckTemplates>

    suspend fun getAllCheckLists(): List<SubmittedVehicleCheck>

    suspend fun fetchCheckLists(
        assetId: String,
    ): List<SubmittedVehicleCheck>

    /**
     * The return type is nullable, so a checkId with no stored check must be handled.
     */
    suspend fun getCheckDetail(checkId: String): VehicleCheck?

    suspend fun observeCheckLists(): Flow<List<SubmittedVehicleCheck>>

    suspend fun updateCheckStatus(assetId: String, checkTemplateId: String, profileId: String, status: String)

    suspend fun fetchPhoto(st: String): AuthResultState<PhotoResponseDTO>

    suspend fun getCheckRequests(assetId: String): List<VehicleCheckRequestDTO>

    /**
     * Takes the assetId and checkTemplateId separately from the request DTO and reports its
     * outcome only as a Boolean.
     */
    suspend fun submitCheck(
        requestDto: VehicleCheckRequestDTO,
        assetId: String,
        checkTemplateId: String
    ): Boolean

    suspend fun saveAsSubmittedCheck(
        requestDto: VehicleCheckRequestDTO
    ): Boolean

    suspend fun getPendingRequests(): List<VehicleCheckRequestDTO>

    suspend fun getDefectSummaries(assetId: String): List<CompletedVehicleCheck>

    /**
     * Shares the same (id, checkTemplateId, key) parameters as updateTemplateStatus below.
     */
    suspend fun removeTemplate(id: String, checkTemplateId: String, key: String)
    suspend fun updateTemplateStatus(id: String, checkTemplateId: String, key: String)

    suspend fun storeSubmittedCheck(checks: PhotosToUpload)

    suspend fun getSubmittedChecks(): List<PhotosToUpload>

    /**
     * A Flow view of the same PhotosToUpload lists that storeSubmittedCheck writes and
     * getSubmittedChecks reads once.
     */
    suspend fun observeSubmittedChecks(): Flow<List<PhotosToUpload>>

}
