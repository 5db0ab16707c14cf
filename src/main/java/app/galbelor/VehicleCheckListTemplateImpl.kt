/*
 * Turns each vehicle check operation into a suspend function by launching the work in a shared
 * application scope and resuming the suspended caller with the result. Reads of templates,
 * submitted checks, pending requests and defect summaries go straight to remoteApi, most of them
 * through runCatching so that a thrown error reaches the caller instead of the scope. Saving,
 * photo upload and the photo and check bookkeeping are handed to separate coroutine classes that
 * receive this instance and work through its remoteApi and database. Several cleanup methods only
 * launch their work, so their return does not mean the work is done.
 */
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
 * remoteApi and database are internal, and the helper coroutine classes are given this instance,
 * so they can reach both; every job is launched in scope on a thread pool picked from dispatchers.
 */
class VehicleCheckListTemplateImpl(
    internal val remoteApi: VehicleCheckListRepository,
    private val dispatchers: DispatcherProvider,
    private val scope: AppCoroutineScope,
    internal val database: AppDatabase
) : VehicleCheckListService {

    override suspend fun saveVehicleCheck(check: VehicleCheckRequestDTO): Boolean =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.ioDispatcher()) {
                // The caller resumes only after the upload and the local bookkeeping return.
                SubmitCompletedChecksCoroutine(this@VehicleCheckListTemplateImpl, check, continuation)()
            }
        }

    override suspend fun getAllChecksSummary(): List<SubmittedVehicleCheck> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.ioDispatcher()) {
                // Pattern shared by most reads: the job runs in scope, not as a child of the
                // caller's coroutine, and runCatching wraps a thrown error in a failed Result,
                // which resumeWith rethrows in the caller.
                continuation.resumeWith(runCatching { remoteApi.getAllCheckLists() })
            }
        }

    override suspend fun getCompletedChecks(): List<VehicleCheck> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.ioDispatcher()) {
                val checkLists = ArrayList<VehicleCheck>()
                for (asset in remoteApi.getAllTemplates()) {
                    // Assets that are null or that have a null template list are skipped, and the
                    // order of assets and templates decides which of two clashing check lists is
                    // kept.
                    val templates = asset?.templates ?: continue
                    for (checkList in templates) {
                        // The first check list is taken as is, and each later one must differ from
                        // every kept one in both name and id. For example, if Daily/1 is kept,
                        // then Daily/2 is dropped for its name, Weekly/1 is dropped for its id,
                        // and Weekly/3 is added.
                        if (checkLists.isEmpty()) {
                            checkLists.add(checkList)
                            continue
                        }
                        // Only keep check lists whose name and id are not in the result yet
                        if (checkLists.none { it.template.name == checkList.template.name } &&
                            checkLists.none { it.template.vehicleCheckListId == checkList.template.vehicleCheckListId }
                        ) {
                            checkLists.add(checkList)
                        }
                    }
                }
                continuation.resume(checkLists)
            }
        }

    override suspend fun getChecksForVehicle(vehicleId: String): List<VehicleCheck> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.ioDispatcher()) {
                val asset = remoteApi.getTemplate(vehicleId)
                // A missing asset or a null template list yields an empty list rather than null.
                continuation.resume(asset?.templates ?: emptyList())
            }
        }

    override suspend fun getSubmittedChecks(): List<PhotosToUpload> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.ioDispatcher()) {
                continuation.resumeWith(runCatching { remoteApi.getSubmittedChecks() })
            }
        }

    override suspend fun observeSubmittedChecks(): Flow<List<PhotosToUpload>> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.ioDispatcher()) {
                // Only obtaining the Flow is suspended and wrapped here; its values arrive later,
                // when the caller collects it.
                continuation.resumeWith(runCatching { remoteApi.observeSubmittedChecks() })
            }
        }

    override suspend fun getPendingChecks(assetId: String): List<VehicleCheckRequestDTO> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.ioDispatcher()) {
                continuation.resumeWith(runCatching { remoteApi.getCheckRequests(assetId) })
            }
        }

    override suspend fun observeCheckList(): Flow<List<SubmittedVehicleCheck>> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.ioDispatcher()) {
                continuation.resumeWith(runCatching { remoteApi.observeCheckLists() })
            }
        }

    override suspend fun getPhotosForCheck(assetId: String): List<CompletedVehicleCheck> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.ioDispatcher()) {
                continuation.resumeWith(runCatching { remoteApi.getDefectSummaries(assetId) })
            }
        }

    override suspend fun getCheck(checkId: String): VehicleCheck? =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.ioDispatcher()) {
                continuation.resumeWith(runCatching { remoteApi.getCheckDetail(checkId) })
            }
        }

    /**
     * This is the same lookup as getCheck, and no separate template source is queried.
     */
    override suspend fun getCheckTemplate(checkId: String): VehicleCheck? = getCheck(checkId)

    override suspend fun validateCheck(
        check: VehicleCheckRequestDTO,
        units: String,
        recipient: String,
    ): Boolean = suspendCancellableCoroutine { continuation ->
        scope.launch(dispatchers.ioDispatcher()) {
            // Validation here is the remote submit itself, with units and recipient passed
            // through, and its Boolean reply or thrown error goes back to the caller.
            continuation.resumeWith(runCatching { remoteApi.submitCheck(check, units, recipient) })
        }
    }

    override suspend fun getAllChecks(): List<VehicleCheckRequestDTO> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.ioDispatcher()) {
                continuation.resumeWith(runCatching { remoteApi.getPendingRequests() })
            }
        }

    override suspend fun deleteUploadedPhotos(
        assetId: String,
        checkTemplateId: String,
        issueId: String,
        submittedDate: String,
    ) {
        // Returns as soon as the delete is launched, so the caller gets no completion signal and
        // no error.
        scope.launch(dispatchers.ioDispatcher()) {
            // The helper receives issueId before submittedDate, which is the reverse of the order
            // that storePhotos uses.
            DeleteUploadedPhotosCoroutine(this@VehicleCheckListTemplateImpl, assetId, checkTemplateId, issueId, submittedDate)()
        }
    }

    override suspend fun clearCheckListData() {
        // This runs on the default dispatcher rather than IO, and it returns before the tables are
        // cleared.
        scope.launch(dispatchers.defaultDispatcher()) {
            // clearAllTables is called on the whole database, not on one check list table.
            database.clearAllTables()
        }
    }

    /**
     * A vehicle check is deleted by re-fetching the vehicle's templates from the remote and
     * reporting how that call went.
     */
    override suspend fun deleteVehicleCheck(vehicleId: String): Boolean = updateCheckListsForVehicle(vehicleId)

    private suspend fun updateCheckListsForVehicle(vehicleId: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.ioDispatcher()) {
                try {
                    val state = remoteApi.fetchTemplates(vehicleId)
                    // The two type checks are separate ifs: Success resumes the caller with true
                    // and an authentication Error resumes it with false.
                    if (state is Success) {
                        continuation.resume(true)
                    }
                    if (state is AuthError) {
                        continuation.resume(false)
                    }
                } catch (e: Exception) {
                    // An exception from fetchTemplates is rethrown in the suspended caller instead
                    // of being lost in scope.
                    continuation.resumeWithException(e)
                }
            }
        }

    override suspend fun uploadPhotos(files: Array<String>): List<String> =
        suspendCancellableCoroutine { continuation ->
            scope.launch(dispatchers.ioDispatcher()) {
                // Each upload starts with a fresh, empty ArrayList, and the launched coroutine's
                // own scope is passed in, so any work the helper starts there belongs to this job.
                UploadPhotosCoroutine(files, continuation, ArrayList(), this@VehicleCheckListTemplateImpl)(this)
            }
        }

    override suspend fun storePhotos(
        assetId: String,
        checkTemplateId: String,
        submittedDate: String,
        issueId: String,
        photos: List<String>,
    ) {
        // Fire-and-forget: the function returns once the insert is launched, not once it finishes.
        scope.launch(dispatchers.ioDispatcher()) {
            StorePhotosCoroutine(this@VehicleCheckListTemplateImpl, assetId, checkTemplateId, submittedDate, issueId, photos)()
        }
    }

    override suspend fun deleteCompletedChecks(
        assetId: String,
        checkTemplateId: String,
        submittedDate: String,
    ) {
        // This has the same fire-and-forget shape as storePhotos, so removing the completed check
        // for these three keys may still be running when this returns.
        scope.launch(dispatchers.ioDispatcher()) {
            DeleteCompletedChecksCoroutine(this@VehicleCheckListTemplateImpl, assetId, checkTemplateId, submittedDate)()
        }
    }

    override suspend fun clearDraftPhotos(
        assetId: String,
        checkTemplateId: String,
        submittedDate: String,
    ) {
        scope.launch(dispatchers.ioDispatcher()) {
            // The draft photos are cleared through DeleteSubmittedCheckCoroutine with the same
            // three keys, and this returns before that finishes.
            DeleteSubmittedCheckCoroutine(this@VehicleCheckListTemplateImpl, assetId, checkTemplateId, submittedDate)()
        }
    }
}
