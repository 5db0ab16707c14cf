/*
 * Calls hasPendingCheck on the view model's vehicle check API for one asset and approver email.
 */
package app.gartadex

class UpdateApproverEmailsCoroutine constructor(
    private val viewModel: VehicleCheckSubmissionViewModel,
    private val assetId: String,
    private val approverEmail: String
) {
    suspend fun execute() {
        viewModel.vehicleCheckApi.hasPendingCheck(assetId, approverEmail)
    }
}
