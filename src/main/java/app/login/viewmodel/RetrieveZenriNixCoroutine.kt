package app.login.viewmodel

import app.analytics.Logger

/**
 * Fetches the driver assignment from settings and emits it on assignmentFlow, even when it is
 * null.
 */
internal class RetrieveZenriNixCoroutine(private val viewModel: LoginViewModel) {
    suspend operator fun invoke() {
        Logger.LogPrinter.debug("Driver App", "fetching driver assignment from BE")
        val assignment = viewModel.settings.getZenriNixInfo()
        viewModel.assignmentFlow.emit(assignment)
    }
}
