// Stand-in for the AppSync SDK's query call (aws-android-sdk-appsync is not served here).
package com.amazonaws.mobileconnectors.appsync

import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Operation

/**
 * Hands its operation, the client and the fetcher (NETWORK_FIRST until responseFetcher changes it)
 * to the client's execute on enqueue.
 */
class AppSyncQueryCall<T> internal constructor(
    private val client: AWSAppSyncClient,
    private val operation: Operation<*, *, *>
) : AWSAppSyncClient.Call<T>() {
    private var fetcher = AppSyncResponseFetchers.NETWORK_FIRST

    fun responseFetcher(fetcher: AppSyncResponseFetchers): AppSyncQueryCall<T> = apply { this.fetcher = fetcher }

    override fun enqueue(callback: GraphQLCall.Callback<T>?) = client.execute(operation, fetcher, this, callback)
}
