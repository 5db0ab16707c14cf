/*
 * Bridges Apollo's callback API to a CompletableDeferred: a response completes it normally, an
 * ApolloException completes it exceptionally, and either outcome is dropped once the deferred is
 * no longer active.
 */
package app.jobs

import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import kotlinx.coroutines.CompletableDeferred


class ResponseCallback<T>(val continuation: CompletableDeferred<Response<T>>) :
    GraphQLCall.Callback<T>() {
    override fun onFailure(e: ApolloException) {
        // Skips a cancelled or already completed result.
        if (continuation.isActive) {
            continuation.completeExceptionally(e)
        }
    }

    override fun onResponse(response: Response<T>) {
        if (continuation.isActive) {
            continuation.complete(response)
        }
    }

}
