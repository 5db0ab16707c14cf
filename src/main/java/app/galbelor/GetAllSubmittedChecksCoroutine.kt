/*
 * Fetches the check lists of one vehicle from the remote API and delivers them through a
 * continuation held by the caller, who stays suspended until resume is called.
 */
package app.galbelor

import app.vehiclecheck.entity.SubmittedVehicleCheck
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GetAllSubmittedChecksCoroutine(private val owner: VehicleCheckListTemplateImpl,
                                     private val vehicleId: String,
                                     private val continuation: CancellableContinuation<List<SubmittedVehicleCheck>>) {
    suspend operator fun invoke() {
        val result = owner.remoteApi.fetchCheckLists(vehicleId)
       continuation.resume(result)
    }
}
