/*
 * Adapts an OpenIdTokenProvider to OnTimeApi. Cached tokens come back directly, while live fetches
 * run in the app scope on the given dispatcher and then resume the suspended caller.
 */
package app.assets.data

import app.coroutines2.AppCoroutineScope
import app.dispatchers.DispatcherProvider
import app.ontime.model.OpenIdToken
import app.ontime.repository.OpenIdTokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class OnTimeImpl(
        private val api: OpenIdTokenProvider,
        private val storage: DispatcherProvider,
        scope: AppCoroutineScope
) : OnTimeApi {

    private val scope: CoroutineScope = scope

    override fun getToken(): OpenIdToken? {
        return api.cachedOpenIdToken()
    }

    override suspend fun fetchLiveOpenIdToken(): OpenIdToken? = suspendCancellableCoroutine { continuation ->
        scope.launch(storage.dispatcher) {
            // runCatching makes a thrown exception resume the caller as a failure, so it is
            // rethrown there rather than leaving the caller suspended.
            continuation.resumeWith(runCatching { api.fetchLiveOpenIdToken() })
        }
    }
}
