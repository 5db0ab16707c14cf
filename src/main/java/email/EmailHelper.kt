package email

import androidx.lifecycle.viewModelScope
import app.gartadex.PostApprovalEmailCoroutine
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSummaryFragment
import kotlinx.coroutines.launch

/**
 * Sends the approver e-mails of a check: they are saved for the driver (kind 0), then handed on
 * through emailsFlow, whose collector submits the check.
 */
class EmailHelper(private val fragment: GalbeLorSummaryFragment) {
    fun send(kind: Int, emails: String) {
        val viewModel = fragment.submissionViewModel
        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
            // Offline the addresses are not saved, but the check is still submitted with them.
            if (kind == 0) runCatching { PostApprovalEmailCoroutine(viewModel, emails).run() }
            viewModel.emailsFlow.emit(emails)
        }
    }
}
