// Stand-in for the AppSync SDK's GraphQLCall (aws-android-sdk-appsync is not served here): a call
// that can be enqueued and cancelled, and the callback it reports to.
package com.apollographql.apollo

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

interface GraphQLCall<T> {
    fun enqueue(callback: Callback<T>?)

    fun cancel()

    enum class StatusEvent { SCHEDULED, FETCH_CACHE, FETCH_NETWORK, COMPLETED }

    abstract class Callback<T> {
        abstract fun onResponse(response: Response<T>)

        abstract fun onFailure(e: ApolloException)

        open fun onStatusEvent(event: StatusEvent) {}
    }
}
