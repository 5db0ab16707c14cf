/*
 * Supplies a fixed OpenID token and identity id to Cognito as a developer-authenticated identity;
 * refresh pushes the same stored token and id back through update and returns that token without
 * requesting a new one.
 */
package app.appsync

import app.config.AwsConfig
import com.amazonaws.auth.AWSAbstractCognitoDeveloperIdentityProvider

class DevAuthIdentityProvider(
    private var token: String?,
    private var identityId: String?,
    poolId: String?
    ) :
    AWSAbstractCognitoDeveloperIdentityProvider(null, poolId, AwsConfig.defaultRegion) {

    private var providerName: String? = "login.lorvarix.mw"

    init {
        setToken(token)
        setIdentityId(identityId)
    }

    override fun getIdentityId() = identityId!!

    override fun getProviderName() = providerName!!

    override fun refresh(): String {
        setToken(token)
        update(identityId,token)
        return token!!
    }

}
