/*
 * Declares the two suspending auth operations, token authorization and logout, each giving back
 * its response DTO wrapped in an AuthResultState.
 */
package app.auth.data2

import com.lorvarix.authentication.model.AuthRequestData
import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.authentication.model.AuthorizationResponseDTO
import com.lorvarix.authentication.model.InvalidateTokenResponseDTO

interface AuthRepository {
    suspend fun authorize(data: AuthRequestData): AuthResultState<AuthorizationResponseDTO>
    suspend fun logout(): AuthResultState<InvalidateTokenResponseDTO>
}
