/*
 * Declares one Retrofit suspend call that posts an OpenIdRequest as the JSON body to
 * v1/openIdToken and returns the full Response wrapping an OpenIdToken, so callers check the
 * status themselves.
 */
package app.auth.api

import app.ontime.model.OpenIdRequest
import app.ontime.model.OpenIdToken
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The OpenID-token endpoint (base URL AwsConfig.openIdTokenBaseURL).
 */
interface OpenIdTokenAuthApi {
    @POST("v1/openIdToken")
    suspend fun getOpenIdToken(@Body request: OpenIdRequest): Response<OpenIdToken>
}
