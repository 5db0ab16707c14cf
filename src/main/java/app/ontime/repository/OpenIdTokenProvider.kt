/*
 * Offers a synchronous cached token lookup and a suspending live fetch.
 */
package app.ontime.repository

import app.ontime.model.OpenIdToken

interface OpenIdTokenProvider {

    fun cachedOpenIdToken(): OpenIdToken?

    suspend fun fetchLiveOpenIdToken(): OpenIdToken?

}
