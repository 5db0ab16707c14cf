package app.galbelor

import app.coroutines2.AppCoroutineScope
import app.coroutines2.DispatcherProvider
import app.vehiclecheck.entity.CompletedVehicleCheck
import app.vehiclecheck.entity.PhotosToUpload
import app.vehiclecheck.entity.SubmittedVehicleCheck
import app.vehiclecheck.entity.VehicleCheck
import app.vehiclecheck.repository.VehicleCheckListRepository
import com.lorvarix.authentication.model.Success
import com.lorvarix.galbelor.database.AppDatabase
import com.lorvarix.galbelor.model.VehicleCheckRequestDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.lorvarix.authentication.model.Error as AuthError

/**
 * Every call runs its work in the shared app scope on a background dispatcher, not in the caller's
 * coroutine, so cancelling the caller does not stop a request that has already been launched.
 */
internal class VehicleCheckListTemplateImpl(
    private val remoteApi: VehicleCheckListRepository,
    private val dispatchers: DispatcherProvider,
    private val scope: AppCoroutineScope,
    private val database: AppDatabase
) : VehicleCheckListService {

    override suspend fun saveVehicleCheck(dto: VehicleCheckRequestDTO) =
        suspendCancellableCoroutine<Unit> { continuation ->
            scope.launch(dispatchers.io()) {
                // The caller resumes only after the save call returns.
                remoteApi.saveVehicleCheck(dto)
                continuation.resume(Unit)
            }
        }

    override suspend fun getAllSubmittedChecks(): List<SubmittedVehicleCheck> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.io()) {
                continuation.resume(remoteApi.getAllSubmittedChecks())
            }
        }

    override suspend fun getAllCheckLists(): List<VehicleCheck> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.io()) {
                val checkLists = ArrayList<VehicleCheck>()
                // Assets that are null, or whose templates are null, are skipped.
                for (asset in remoteApi.getAllCheckLists()) {
                    val templates = asset?.templates ?: continue
                    for (checkList in templates) {
                        // The first template found is always kept.
                        if (checkLists.isEmpty()) {
                            checkLists.add(checkList)
                            continue
                        }
                        // Only keep check lists whose name and id are not in the result yet
                        if (checkLists.none { it.details.name == checkList.details.name } &&
                            checkLists.none { it.details.id == checkList.details.id }
                        ) {
                            checkLists.add(checkList)
                        }
                    }
                }
                continuation.resume(checkLists)
            }
        }

    override suspend fun getSupportedCheckLists(vehicleId: String): List<VehicleCheck> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.io()) {
                val asset = remoteApi.getSupportedCheckLists(vehicleId)
                // A missing asset or missing templates gives an empty list, never null.
                continuation.resume(asset?.templates ?: emptyList())
            }
        }

    override suspend fun getAllPhotosToUpload(): List<PhotosToUpload> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.io()) {
                continuation.resume(remoteApi.getAllPhotosToUpload())
            }
        }

    override suspend fun getAllPhotosToUploadAsFlow(): Flow<List<PhotosToUpload>> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.io()) {
                // Only obtaining the Flow happens here; the values are collected wherever the
                // caller collects.
                continuation.resume(remoteApi.getAllPhotosToUploadAsFlow())
            }
        }

    override suspend fun getAllGalbeLor(vehicleId: String): List<VehicleCheckRequestDTO> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.io()) {
                continuation.resume(remoteApi.getAllGalbeLor(vehicleId))
            }
        }

    override suspend fun getAllSubmittedChecksAsFlow(): Flow<List<SubmittedVehicleCheck>> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.io()) {
                continuation.resume(remoteApi.getAllSubmittedChecksAsFlow())
            }
        }

    override suspend fun getAllCompletedGalbeLor(vehicleId: String): List<CompletedVehicleCheck> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.io()) {
                continuation.resume(remoteApi.getAllCompletedGalbeLor(vehicleId))
            }
        }

    override suspend fun getCheckList(checkListId: String): VehicleCheck =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.io()) {
                continuation.resume(remoteApi.getCheckList(checkListId))
            }
        }

    override suspend fun insertCompletedVehicleCheckList(
        dto: VehicleCheckRequestDTO,
        vehicleId: String,
        templateId: String,
    ): Boolean = suspendCancellableCoroutine { continuation ->
        scope.launch(dispatchers.io()) {
            continuation.resume(remoteApi.insertCompletedVehicleCheckList(dto, vehicleId, templateId))
        }
    }

    override suspend fun getAllGalbeLor(): List<VehicleCheckRequestDTO> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.io()) {
                continuation.resume(remoteApi.getAllGalbeLor())
            }
        }

    override suspend fun insertCheck(
        vehiclePlate: String,
        vin: String,
        name: String,
        templateId: String,
    ) {
        // Returns as soon as the insert is launched, so the caller gets no completion signal and
        // no error.
        scope.launch(dispatchers.io()) {
            remoteApi.insertCheck(vehiclePlate, vin, name, templateId)
        }
    }

    override suspend fun clearCheckListData() {
        // Runs on the default dispatcher, unlike the other calls. The function returns before the
        // tables are actually cleared.
        scope.launch(dispatchers.default()) {
            database.clearAllTables()
        }
    }

    override suspend fun deleteVehicleCheck(vehicleId: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.io()) {
                continuation.resume(remoteApi.deleteVehicleCheck(vehicleId))
            }
        }

    override suspend fun updateCheckListsForVehicle(vehicleId: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.io()) {
                // A Success state yields true and an AuthError state yields false. Exceptions from
                // the repository are passed on to the caller.
                try {
                    val state = remoteApi.updateCheckListsForVehicle(vehicleId)
                    if (state is Success) {
                        continuation.resume(true)
                    }
                    if (state is AuthError) {
                        continuation.resume(false)
                    }
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                }
            }
        }

    override suspend fun uploadPhotos(files: Array<String>): List<String> =
        suspendCancellableCoroutine { continuation ->
            val uploaded = ArrayList<String>()
            scope.launch(dispatchers.io()) {
                for (file in files) {
                    uploaded.add(remoteApi.uploadPhoto(file))
                }
                continuation.resume(uploaded)
            }
        }

    override suspend fun deleteSubmittedCheck(
        checkId: String,
        templateId: String,
        checkName: String,
        photoUrl: String,
        values: List<String>,
    ) {
        // Fire-and-forget: the function returns once the delete is launched, not once it finishes.
        scope.launch(dispatchers.io()) {
            remoteApi.deleteSubmittedCheck(checkId, templateId, checkName, photoUrl, values)
        }
    }

    override suspend fun deleteCompletedChecks(
        vehiclePlate: String,
        vin: String,
        templateId: String,
    ) {
        // Fire-and-forget: the function returns once the delete is launched, not once it finishes.
        scope.launch(dispatchers.io()) {
            remoteApi.deleteCompletedChecks(vehiclePlate, vin, templateId)
        }
    }

    override suspend fun clearDraftPhotos(
        vehiclePlate: String,
        vin: String,
        templateId: String,
    ) {
        // Fire-and-forget: the function returns once clearing is launched, not once it finishes.
        scope.launch(dispatchers.io()) {
            remoteApi.clearDraftPhotos(vehiclePlate, vin, templateId)
        }
    }
}
