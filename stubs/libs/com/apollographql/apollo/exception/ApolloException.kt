// Stand-in for the AppSync SDK's Apollo exception (aws-android-sdk-appsync is not served here).
package com.apollographql.apollo.exception

open class ApolloException(message: String, cause: Throwable? = null) : Exception(message, cause)
