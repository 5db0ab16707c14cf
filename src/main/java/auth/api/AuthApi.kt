/*
 * Retrofit endpoints for requesting and invalidating OAuth access tokens. Each suspend call
 * returns a Response, so non-2xx statuses arrive as unsuccessful responses rather than exceptions.
 */
package auth.api

import com.lorvarix.authentication.model.AuthInvalidateData
import com.lorvarix.authentication.model.AuthRequestData
import com.lorvarix.authentication.model.AuthorizationResponseDTO
import com.lorvarix.authentication.model.InvalidateTokenResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("fleetauth-oauth/oauth/accessToken")
    suspend fun requestAccessToken(@Body json: AuthRequestData): Response<AuthorizationResponseDTO>

    @POST("fleetauth-oauth/oauth/invalidate")
    suspend fun invalidateToken(@Body json: AuthInvalidateData): Response<InvalidateTokenResponseDTO>
}
