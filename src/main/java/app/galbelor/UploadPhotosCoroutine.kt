/*
 * Uploads photo files through the remote API and resumes the caller's continuation with the server
 * IDs of the successful uploads.
 */
package app.galbelor

import android.util.Log
import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.authentication.model.Success
import com.lorvarix.galbelor.model.PhotoResponseDTO
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class UploadPhotosCoroutine(
        private val photos: Array<String>,
        private val continuation: CancellableContinuation<List<String>>,
        private val uploadPhotos: MutableList<String>,
        private val owner: VehicleCheckListTemplateImpl
    ) {
            class PhotoUploadCoroutine(
                private val owner: VehicleCheckListTemplateImpl,
                private val photos: String
            ) {
                suspend operator fun invoke(): AuthResultState<PhotoResponseDTO> {
                    val response = owner.remoteApi.fetchPhoto(photos)
                    return response
                }
            }

            suspend operator fun invoke(scope: CoroutineScope) {
                try {
                    // Each async is awaited at once, so uploads run one after another in array
                    // order, not in parallel.
                    for (ids in photos) {
                        val response =
                            scope.async { PhotoUploadCoroutine(owner, ids).invoke() }.await()

                        // Non-Success results are skipped, so with photos [a, b, c] and b failing,
                        // the list resumes as [idA, idC].
                        if (response is Success) {
                            // The !! throws if the response has no data or no id, and the catch
                            // below turns that into a failed continuation.
                            uploadPhotos.add(response.data?.id!!)
                        }
                    }
                    // The caller's own list is appended to and resumed, so it keeps any entries it
                    // already had.
                    continuation.resume(uploadPhotos)
                } catch (e: Exception) {
                    Log.e("VEHICLE CHECKS","PHOTO PASSING EXCEPTION!!!!!!!: $e")
                    // If there's an exception, resume with exception
                    continuation.resumeWithException(e)
                }
            }
        }
