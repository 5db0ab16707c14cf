// Stand-in for Cognito's developer-authenticated identity provider (a sign-in service; the AWS
// SDK is not served here). It only holds the identity id and the developer token that the app
// gives it; the stand-in credentials provider sends that token with each request.
package com.amazonaws.auth

import com.amazonaws.regions.Regions

abstract class AWSAbstractCognitoDeveloperIdentityProvider(
    val accountId: String?,
    val identityPoolId: String?,
    val region: Regions
) {
    private var token: String? = null
    private var identityId: String? = null

    open fun getIdentityId(): String = identityId!!

    open fun getToken(): String? = token

    abstract fun getProviderName(): String

    abstract fun refresh(): String

    fun setToken(token: String?) {
        this.token = token
    }

    fun setIdentityId(identityId: String?) {
        this.identityId = identityId
    }

    protected fun update(identityId: String?, token: String?) {
        this.identityId = identityId
        this.token = token
    }
}
