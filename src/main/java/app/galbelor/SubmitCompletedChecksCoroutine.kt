/*
 * Bridges the remote submit call to a caller's suspended continuation. The Boolean from
 * saveAsSubmittedCheck resumes it, and any thrown Exception is rethrown in the caller through
 * resumeWithException, so the continuation is resumed exactly once either way.
 */
package app.galbelor

import com.lorvarix.galbelor.model.VehicleCheckRequestDTO
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class SubmitCompletedChecksCoroutine(
    private val owner: VehicleCheckListTemplateImpl,
    private val check: VehicleCheckRequestDTO,
    private val continuation: CancellableContinuation<Boolean>
) {
    suspend operator fun invoke() {
        try {
            val response = owner.remoteApi.saveAsSubmittedCheck(check)
            continuation.resume(response)
        } catch (e: Exception) {
            // If there's an exception, resume with exception
            continuation.resumeWithException(e)
        }

    }
}
