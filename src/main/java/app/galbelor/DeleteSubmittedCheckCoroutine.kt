/*
 * When invoked, has the remote API update the template status for the given vehicle, driver and
 * check IDs, and discards any result.
 */
package app.galbelor

internal class DeleteSubmittedCheckCoroutine(
    private val owner: VehicleCheckListTemplateImpl,
    private val vehicleId: String,
    private val driverId: String,
    private val checkId: String

) {
    suspend operator fun invoke() {
        owner.remoteApi.updateTemplateStatus(vehicleId,driverId,checkId)
    }
}
