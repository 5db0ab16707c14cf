package app.jobs

import com.amazonaws.mobileconnectors.appsync.AppSyncMutationCall
import com.apollographql.apollo.api.Response
import kotlinx.coroutines.CompletableDeferred

// Cancels the pending mutation once the waiting coroutine has been cancelled.
class CallCancelHandler<T>(
    val continuation: CompletableDeferred<Response<T>>,
    val call: AppSyncMutationCall<T>
) : Function1<Throwable?, Unit> {
    /**
     * This also runs when the call ends normally, but it cancels the call only after a
     * cancellation.
     */
    override fun invoke(cause: Throwable?) {
        if (continuation.isCancelled) {
            call.cancel()
        }
    }
}
