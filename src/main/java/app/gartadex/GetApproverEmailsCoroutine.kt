package app.gartadex

/**
 * Fetches the person's approver e-mails (cached by the store), then shows them ";"-joined in
 * approverEmailState.
 */
class GetApproverEmailsCoroutine(
    private val viewModel: VehicleCheckSubmissionViewModel,
    private val customerId: String,
    private val personId: String
) {
    suspend fun run() {
        viewModel.vehicleCheckApi.hasPendingCheck(customerId, personId)
        viewModel.approverEmailState.value = viewModel.vehicleCheckApi.getApproverEmails().joinToString(";")
    }
}
