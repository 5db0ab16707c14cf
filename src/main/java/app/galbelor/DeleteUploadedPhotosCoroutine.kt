/*
 * When invoked, passes vehicle, driver, check and photo IDs to the remote API's updateCheckStatus
 * and drops its result, if any.
 */
package app.galbelor

internal class DeleteUploadedPhotosCoroutine(
    private val owner: VehicleCheckListTemplateImpl,
    private val vehicleId: String,
    private val driverId: String,
    private val checkId: String,
    private val photoId: String
) {
    suspend operator fun invoke() {
        owner.remoteApi.updateCheckStatus(vehicleId,driverId,checkId,photoId)
    }
}
