/*
 * Keeps vehicle checks in the local database and exchanges them with VehicleCheckApi. Network
 * calls run through the inherited executeServices, and the code branches on whether the returned
 * AuthResultState is Success. Fetched templates are cached together with their checklists, issues,
 * a vehicle row and asset cross-references. Completed checks are first written locally by
 * submitCheck, later read back as VehicleCheckRequestDTO lists by getPendingRequests or
 * getCheckRequests, and recorded as submitted by saveAsSubmittedCheck once the server accepts
 * them. Most DAO calls are moved onto the dispatcher from repository.ioDispatcher(), while
 * getAllTemplates, getTemplate and getCheckDetail run in the caller's context.
 */
package repository

import app.analytics.Logger
import app.api.VehicleCheckApi
import app.vehiclecheck.repository.VehicleCheckListRepository
import app.auth.data2.AuthServices
import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.Success
import com.lorvarix.galbelor.database.AppDatabase
import com.lorvarix.galbelor.database.entity.VehicleCheckTemplate
import com.lorvarix.galbelor.model.PhotoResponseDTO
import com.lorvarix.galbelor.model.VehicleCheckRequestDTO
import com.lorvarix.galbelor.model.toCompletedGalbeLor
import com.squareup.moshi.JsonDataException
import app.vehiclecheck.entity.AssetCrossRef
import app.vehiclecheck.entity.AssetWithVehicleCheckTemplates
import app.vehiclecheck.entity.CompletedVehicleCheck
import app.vehiclecheck.entity.PhotosToUpload
import app.vehiclecheck.entity.SubmittedVehicleCheck
import app.vehiclecheck.entity.Vehicle
import app.vehiclecheck.entity.VehicleCheck
import com.lorvarix.galbelor.model.toSubmittedGalbeLor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import mapper.VehicleCheckMapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Holds no state beyond the API and database it is given; every local read or write goes through
 * database.checkListDao().
 */
class VehicleCheckListRepositoryImpl(
    private val api: VehicleCheckApi,
    private val database: AppDatabase,
) : AuthServices(), VehicleCheckListRepository {

    override suspend fun fetchCheckLists(id: String): List<SubmittedVehicleCheck> {
        return withContext(repository.ioDispatcher()) {
            database.checkListDao().getSubmittedChecksByAsset(id)
        }
    }

    override suspend fun fetchTemplates(id: String): AuthResultState<List<VehicleCheckTemplate>> {
        // Only Success writes to the database. Any other state maps to a new Error with a fixed
        // message, so the cause reported by the API is not passed on.
        return when (val result = executeServices { api.getTemplates(id) }) {
            is Success -> {
                val temp = result.data
                // Cross-references for the asset are replaced before the rows are inserted, and
                // both helpers receive the same list.
                updateChecklistTemplates(id, temp)
                insertChecklistsForTemplates(id, temp)
                Success(result.data)
            }

            else -> {
                Error("Error retrieving vehicle Checklists")
            }
        }
    }

    override suspend fun updateCheckStatus(
        checkListId: String,
        checkListAssetId: String,
        state: String,
        photoLocation: String
    ) {
        return withContext(repository.ioDispatcher()) {
            // Arguments reach the DAO in the order id, asset id, photo location, state, which
            // differs from this method's parameter order.
            database.checkListDao().updatePhotoUpload(checkListId, checkListAssetId, photoLocation, state)
        }
    }

    override suspend fun fetchPhoto(photoLocation: String): AuthResultState<PhotoResponseDTO> {
        return try {
            val file = File(photoLocation)
            val requestFile = file.asRequestBody("image/jpg".toMediaTypeOrNull())

            val metadata = JSONObject().apply {
                put("filename", file.name)
                put("contentType", "image/jpeg")
            }

            // Removes each pair of backslashes from the serialised JSON text before it becomes the
            // metadata part.
            val metadataString = metadata.toString().replace("\\\\", "")

            val metadataRequest = metadataString.toRequestBody("application/json".toMediaTypeOrNull())
            // toMediaTypeOrNull gives null only for a string it cannot parse. In that case no
            // upload is made and the method returns Error("An error occurred").
            val multipartRequestBody = "multipart/form-data".toMediaTypeOrNull()?.let {
                MultipartBody.Builder().setType(it)
                    .addFormDataPart("metadata", "json", metadataRequest)
                    .addFormDataPart("data", file.name, requestFile)
                    .build()
            }
            // A Success result is returned unchanged. A state that is neither Success nor Error
            // gives null, which also ends at the Error fallback below.
            multipartRequestBody?.let { body ->
                when (val result = executeServices { api.uploadPhoto(body) }) {
                    is Success -> result
                    is Error -> {
                        Logger.LogPrinter.error(
                            log = "Photo Upload Error! ",
                            tag = "VEHICLE CHECKS",
                        )
                        // An Error result is logged and then thrown as CancellationException, so
                        // the caller receives an exception rather than an Error value. The
                        // catch-all below rethrows it unchanged.
                        throw CancellationException("Photo Upload Error!")
                    }

                    else -> null
                }
            } ?: Error("An error occurred")

        } catch (e: JSONException) {
            Logger.LogPrinter.error(
                log = "VEHICLE CHECKS ERROR:  ${e.message}",
                throwable = e,
                tag = "VEHICLE CHECKS"
            )
            throw e
        } catch (e: Exception) {
            // Every catch branch rethrows, so failures from reading the file or building the
            // request reach the caller. Only JSONException and JsonDataException are logged first.
            if (e is JsonDataException) {
                Logger.LogPrinter.error(
                    log = "VEHICLE CHECKS ERROR:  ${e.message}",
                    throwable = e,
                    tag = "VEHICLE CHECKS"
                )

                throw e

            } else {
                throw e
            }
        }
    }

    /**
     * Returns true only after the server accepts the check and the local row is written, false
     * otherwise. An exception from the insert propagates.
     */
    override suspend fun saveAsSubmittedCheck(check: VehicleCheckRequestDTO): Boolean {
        return when (val result =
            executeServices { api.submitCompletedChecks(check) }
        ) {
            is Success -> {
                withContext(repository.ioDispatcher()) {
                    database.checkListDao().insertSubmittedCheck(check.toSubmittedGalbeLor())
                }
                true
            }

            else -> false
        }
    }

    private suspend fun updateChecklistTemplates(
        vehicleCheckListId: String,
        templates: List<VehicleCheckTemplate>?
    ) {
        // A null list returns before any cross-reference change. An empty list still reaches
        // replaceCrossRefs, with an empty ArrayList.
        templates ?: return
        templates
            .map {
                it.vehicleCheckListId
            }.also {
                // The template ids are copied into an ArrayList and passed with the asset id. For
                // example, templates with ids A and B give [A, B].
                database.checkListDao().replaceCrossRefs(vehicleCheckListId, ArrayList(it))
            }
    }

    private suspend fun insertChecklistsForTemplates(
        vehicleCheckListId: String,
        templates: List<VehicleCheckTemplate>?
    ) {
        // The vehicle row is written before the null check, so the asset gets a row even when the
        // API returned no templates.
        database.checkListDao().insertVehicles(Vehicle(id = vehicleCheckListId))

        templates ?: return

        // Parent ids are assigned on each child before it is inserted: each checklist takes its
        // template's id, and each issue takes its checklist's id.
        templates.forEach { vehicleCheckTemplate ->
            vehicleCheckTemplate.checkList?.forEach { checkList ->
                checkList.vehicleCheckListCreatorId = vehicleCheckTemplate.vehicleCheckListId

                checkList.issues.forEach { issue ->
                    issue.checkListIssueCreatorId = checkList.checkListId
                }

                // A checklist's issues are inserted right after their creator id is set, before
                // the checklists themselves are inserted at template level.
                database.checkListDao().insertAllIssues(checkList.issues)

            }
            database.checkListDao().insertAllCheckLists(vehicleCheckTemplate.checkList)
        }
        // Templates are inserted after all their checklists and issues. Then one AssetCrossRef per
        // template links the asset id to that template's id, so two templates give two
        // cross-reference inserts.
        database.checkListDao().insertVehicleCheckTemplates(templates)
        templates.forEach { vehicleCheckTemplate ->
            database.checkListDao().insertCheckLists(
                AssetCrossRef(
                    id = vehicleCheckListId,
                    vehicleCheckListId = vehicleCheckTemplate.vehicleCheckListId,
                )
            )
        }
    }

    override suspend fun getAllCheckLists(): List<SubmittedVehicleCheck> {
        return withContext(repository.ioDispatcher()) {
            database.checkListDao().getSubmittedChecks()
        }
    }

    override suspend fun getAllTemplates(): List<AssetWithVehicleCheckTemplates> {
        // Unlike most readers here, this method and getTemplate query without switching dispatcher
        // and so run in the caller's coroutine context.
        return database.checkListDao().getAllVehicles()
    }

    override suspend fun getTemplate(id: String): AssetWithVehicleCheckTemplates? {
        return database.checkListDao().getVehicleById(id)
    }

    override suspend fun getSubmittedChecks(): List<PhotosToUpload> {
        return withContext(repository.ioDispatcher()) {
            database.checkListDao().getPhotosToUpload()
        }
    }

    override suspend fun observeSubmittedChecks(): Flow<List<PhotosToUpload>> {
        // withContext covers only obtaining the Flow. Where its values are produced depends on the
        // Flow itself and the context it is collected in.
        return withContext(repository.ioDispatcher()) {
            database.checkListDao().observePhotosToUpload()
        }
    }

    override suspend fun getCheckRequests(assetId: String): List<VehicleCheckRequestDTO> {
        return withContext(repository.ioDispatcher()) {
            // An empty query gives emptyList(). Otherwise each completed row becomes one request
            // DTO through VehicleCheckMapper, so three stored checks for the asset yield three
            // DTOs in the same order.
            database.checkListDao().getCompletedChecksByAsset(assetId).takeIf { it.isNotEmpty() }
                ?.map {
                    VehicleCheckMapper.toVehicleCheckRequestDto(it)
                } ?: emptyList()
        }
    }

    override suspend fun observeCheckLists(): Flow<List<SubmittedVehicleCheck>> {
        return withContext(repository.ioDispatcher()) {
            // As with observeSubmittedChecks, only the creation of the Flow runs on the IO
            // dispatcher.
            database.checkListDao().observeSubmittedChecks()
        }
    }


    override suspend fun getDefectSummaries(checkListRequestId: String): List<CompletedVehicleCheck> {
        return withContext(repository.ioDispatcher()) {
            database.checkListDao().getCompletedChecksForAsset(checkListRequestId)
        }
    }

    override suspend fun getCheckDetail(checkListRequestId: String): VehicleCheck? {
        // Returns null as the DAO does when no check matches, without switching dispatcher.
        return database.checkListDao().getVehicleCheckById(checkListRequestId)
    }

    override suspend fun submitCheck(
        check: VehicleCheckRequestDTO,
        checkListRequestId: String,
        dateTime: String
    ): Boolean {

        // Any exception from the insert other than cancellation is logged and gives false instead
        // of propagating.
        return try {
            withContext(repository.ioDispatcher()) {
                // The stored row is built by toCompletedGalbeLor from the DTO plus the request id
                // and time string, so both values are kept with the completed check.
                database.checkListDao().insertCompletedCheck(
                    check.toCompletedGalbeLor(checkListRequestId, dateTime)
                )
            }

            true
        } catch (e: CancellationException) {
            // On the JVM, coroutine cancellation uses this exception type, so rethrowing it keeps
            // a cancelled caller cancelled.
            throw e
        } catch (e: Exception) {
            Logger.LogPrinter.error(
                log = "VEHICLE CHECKS ERROR:  ${e.message}",
                throwable = e,
                tag = "VEHICLE CHECKS"
            )
            false
        }
    }


    override suspend fun getPendingRequests(): List<VehicleCheckRequestDTO> {
        return withContext(repository.ioDispatcher()) {
            // Uses the same empty check and mapping as getCheckRequests, but over every completed
            // check rather than one asset's.
            database.checkListDao().getCompletedChecks().takeIf { it.isNotEmpty() }
                ?.map {
                    VehicleCheckMapper.toVehicleCheckRequestDto(it)
                } ?: emptyList()
        }
    }

    override suspend fun storeSubmittedCheck(check: PhotosToUpload) {
        return withContext(repository.ioDispatcher()) {
            // Writes the PhotosToUpload row that getSubmittedChecks and observeSubmittedChecks
            // later read back.
            database.checkListDao().insertPhotoToUpload(check)
        }
    }

    override suspend fun updateTemplateStatus(
        checkListId: String,
        checklistAssetId: String,
        state: String
    ) {
        withContext(repository.ioDispatcher()) {
            // Changes only the state of the submitted-check row keyed by checklist id and asset
            // id.
            database.checkListDao().updateSubmittedCheck(checkListId, checklistAssetId, state)
        }
    }

    override suspend fun removeTemplate(checkListId: String, checklistAssetId: String, state: String) {
        withContext(repository.ioDispatcher()) {
            // No row is deleted here. The completed-check row keyed by the two ids is updated with
            // the given state.
            database.checkListDao()
                .updateCompletedCheck(checkListId, checklistAssetId, state)
        }
    }
}
