// Stand-in for the AppSync SDK's response fetchers (aws-android-sdk-appsync is not served here):
// where a query's answer comes from.
package com.amazonaws.mobileconnectors.appsync.fetcher

enum class AppSyncResponseFetchers {
    /** The server, and the last stored answer when it can't be reached. */
    NETWORK_FIRST,

    /** Only the last stored answer. */
    CACHE_ONLY,

    /** Only the server. */
    NETWORK_ONLY
}
