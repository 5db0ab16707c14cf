/*
 * Implements VehicleCheckStore on top of VehicleCheckRepository and turns repository results into
 * suspending return values. getAssets, hasPendingCheck, updateSettings and saveApproverEmails
 * launch their work in the shared AppCoroutineScope and resume the caller's continuation from
 * inside that job. Success maps to true, Error or any other result maps to false, and thrown
 * exceptions reach the caller. fetchSettings and the constructor start background work without
 * waiting for it. clear and getApproverEmails call the repository directly.
 */
package app.galbelor

import app.coroutines2.AppCoroutineScope
import app.coroutines2.DispatcherProvider
import app.vehiclecheck.repository.VehicleCheckRepository
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.Success
import com.lorvarix.galbelor.database.AppDatabase
import com.lorvarix.galbelor.database.entity.Asset
import com.lorvarix.galbelor.model.VCHApproverEmailsDTO
import com.lorvarix.galbelor.model.VehicleEntitlementDTO
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GalbeLorImpl(
    private val service: VehicleCheckRepository,
    private val dispatchers: DispatcherProvider,
    private val scope: AppCoroutineScope,
    private val database: AppDatabase
) : VehicleCheckStore {

    init {
        // Runs once per instance on the IO dispatcher. It loads assets through getAssets only when
        // countAssets reports at least one stored row, so an empty table skips the load.
        scope.launch(dispatchers.ioDispatcher()) {
            if (database.assetDao().countAssets() > 0) {
                getAssets().any { it.untrackedVehicle == true }
            }
        }
    }

    // Results are handed back from a coroutine launched in the app scope.
    override suspend fun getAssets(): List<Asset> = suspendCancellableCoroutine { cont ->
        scope.launch(dispatchers.ioDispatcher()) {
            // The caller stays suspended until this job resumes it. Any Exception from the
            // repository is rethrown at the caller's suspension point instead of failing the
            // launched job.
            try {
                cont.resume(service.getAssets())
            } catch (e: Exception) {
                cont.resumeWithException(e)
            }
        }
    }

    /**
     * Delegates synchronously to the repository's cache invalidation, with no coroutine involved.
     */
    override fun clear() {
        service.invalidateCache()
    }

    /**
     * Resolves true for any Success from fetchApproverEmails, whatever its payload. It resolves
     * false for Error or any other result, and the repository call runs on the main dispatcher.
     */
    override suspend fun hasPendingCheck(owner: String, vehicleId: String): Boolean =
        suspendCancellableCoroutine { cont ->
            scope.launch(dispatchers.mainDispatcher()) {
                try {
                    when (val state = service.fetchApproverEmails(owner, vehicleId)) {
                        is Success<*> -> {
                            // A Success payload that is not a VCHApproverEmailsDTO throws
                            // ClassCastException here, and the catch below passes it on to the
                            // caller.
                            val dto = state.data as VCHApproverEmailsDTO
                            cont.resume(true)
                        }
                        is Error -> {
                            val errorCode = state.error
                            cont.resume(false)
                        }
                        else -> cont.resume(false)
                    }
                } catch (e: Exception) {
                    cont.resumeWithException(e)
                }
            }
        }

    /**
     * Resolves true only for a Success carrying a non-null DTO with at least one entitlement. For
     * example, Success with an empty vehicleEntitlementDtoList, or with null data, resolves false.
     */
    override suspend fun updateSettings(defaultSite: String): Boolean =
        suspendCancellableCoroutine { cont ->
            scope.launch(dispatchers.mainDispatcher()) {
                try {
                    when (val state = service.fetchEntitlement(defaultSite)) {
                        is Success<*> -> {
                            // The nullable cast lets null data reach the check below, while a
                            // payload of another type throws ClassCastException.
                            val dto = state.data as VehicleEntitlementDTO?
                            if (dto != null && dto.vehicleEntitlementDtoList.isNotEmpty()) {
                                cont.resume(true)
                                dto.vehicleEntitlementDtoList.any { it.untrackedVehicle == true }
                            } else {
                                cont.resume(false)
                            }
                        }
                        is Error -> {
                            val errorCode = state.error
                            cont.resume(false)
                        }
                        else -> cont.resume(false)
                    }
                } catch (e: Exception) {
                    cont.resumeWithException(e)
                }
            }
        }

    override suspend fun fetchSettings() {
        // Returns as soon as the clearing job is launched, so the caller does not wait for
        // clearAssets to finish.
        scope.launch(dispatchers.ioDispatcher()) {
            service.clearAssets()
        }
    }

    /**
     * Synchronous pass-through that returns the repository's getVehicleIds list as it is.
     */
    override fun getApproverEmails(): List<String> {
        return service.getVehicleIds()
    }

    /**
     * Resolves true for any Success from updateApproverEmails and false for Error or any other
     * result. The call runs on the main dispatcher.
     */
    override suspend fun saveApproverEmails(owner: String, dto: VCHApproverEmailsDTO): Boolean =
        suspendCancellableCoroutine { cont ->
            scope.launch(dispatchers.mainDispatcher()) {
                try {
                    when (val state = service.updateApproverEmails(owner, dto)) {
                        is Success<*> -> {
                            // The Success payload must be a String; any other type throws
                            // ClassCastException, which is rethrown to the caller.
                            val response = state.data as String
                            cont.resume(true)
                        }
                        is Error -> {
                            val errorCode = state.error
                            cont.resume(false)
                        }
                        else -> cont.resume(false)
                    }
                } catch (e: Exception) {
                    cont.resumeWithException(e)
                }
            }
        }
}
