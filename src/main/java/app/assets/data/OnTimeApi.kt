package app.assets.data

import app.ontime.model.OpenIdToken

/**
 * Two ways to get a token: cached without waiting, or fetched live.
 */
interface OnTimeApi {

    /*
    * Return the cached token directly.
    * */
    fun getToken(): OpenIdToken?

    //Suspends until a live token has been fetched, then returns it.
    suspend fun fetchLiveOpenIdToken(): OpenIdToken?
}
