// Stand-in for the AppSync SDK's mutation call (aws-android-sdk-appsync is not served here).
package com.amazonaws.mobileconnectors.appsync

import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Operation

class AppSyncMutationCall<T> internal constructor(
    private val client: AWSAppSyncClient,
    private val operation: Operation<*, *, *>
) : AWSAppSyncClient.Call<T>() {
    override fun enqueue(callback: GraphQLCall.Callback<T>?) =
        client.execute(operation, AppSyncResponseFetchers.NETWORK_ONLY, this, callback)
}
