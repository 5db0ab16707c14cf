package app.jobs

import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Hands an Apollo callback result to a suspended coroutine.
 */
class ResponseCallback<T>(val continuation: CancellableContinuation<Response<T>>) :
    GraphQLCall.Callback<T>() {
    override fun onFailure(e: ApolloException) {
        // Skips a cancelled or already resumed continuation, because resuming twice throws
        // IllegalStateException.
        if (continuation.isActive) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(response: Response<T>) {
        if (continuation.isActive) {
            continuation.resume(response)
        }
    }

}
