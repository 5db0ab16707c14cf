/*
 * When invoked, asks the remote API to remove the template identified by vehicle, driver and check
 * IDs; nothing is returned.
 */
package app.galbelor

internal class DeleteCompletedChecksCoroutine(
    private val owner: VehicleCheckListTemplateImpl,
    private val vehicleId: String,
    private val driverId: String,
    private val checkId: String
) {
    suspend operator fun invoke() {
        owner.remoteApi.removeTemplate(vehicleId, driverId, checkId)
    }
}
