// Stand-in for Cognito's caching credentials provider (a sign-in service; the AWS SDK is not
// served here). Instead of AWS keys it hands out the developer identity's token, which the
// stand-in AppSync and S3 clients send as the request's Authorization.
package com.amazonaws.auth

import android.content.Context
import com.amazonaws.regions.Regions

class CognitoCachingCredentialsProvider(
    context: Context,
    private val identityProvider: AWSAbstractCognitoDeveloperIdentityProvider,
    val region: Regions
) {
    /** The identity's current token, refreshed from the provider when it has none. */
    fun getToken(): String = identityProvider.getToken() ?: identityProvider.refresh()

    fun getIdentityId(): String = identityProvider.getIdentityId()
}
