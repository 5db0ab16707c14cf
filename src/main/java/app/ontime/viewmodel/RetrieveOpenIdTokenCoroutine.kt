/*
 * Fetches a live OpenID token from the view model's token store and emits it on updateChannel.
 * When the token is null, only the log line runs and nothing is emitted.
 */
package app.ontime.viewmodel

import app.analytics.Logger

class RetrieveOpenIdTokenCoroutine(private val viewModel: OnTimeViewModel) {
    suspend fun run() {
        val openIdToken = viewModel.tokenStore.fetchLiveOpenIdToken()
        Logger.LogPrinter.debug("AWS_tag", "Got the openIdToken from AWS: ${openIdToken != null}")
        openIdToken?.let {
            viewModel.updateChannel.emit(it)
        }

    }
}
