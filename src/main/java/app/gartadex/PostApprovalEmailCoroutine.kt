/*
 * Saves the approver e-mail list for the current person, then stores the raw address string in the
 * view model's approver state; it does nothing when the person, its customer id or its person id
 * is null.
 */
package app.gartadex

import app.analytics.Logger
import com.lorvarix.galbelor.model.VCHApproverEmailsDTO

class PostApprovalEmailCoroutine(private val viewModel: VehicleCheckSubmissionViewModel, private val approverEmailAddress: String) {
    suspend fun run() {
        val customerId = viewModel.person?.customerId ?: return
        val personId = viewModel.person.personId ?: return
        Logger.LogPrinter.debug("Driver App", "postApprovalEmailAddress($approverEmailAddress)")
        // Splitting on semicolons turns "a;b" into two addresses.
        val dto = VCHApproverEmailsDTO(personId, approverEmailAddress.split(";"))
        viewModel.vehicleCheckApi.saveApproverEmails(customerId, dto)
        Logger.LogPrinter.debug("Driver App", "postApprovalEmailAddress() done, emitting new currentTimeMillis")
        // Set only after the save call returns, so a failing save leaves the previous value in
        // place.
        viewModel.approverEmailState.value = approverEmailAddress
    }
}
