/*
 * Gets an access token and invalidates it on logout, calling AuthApi on the dispatcher from the
 * inherited repository. Each call turns the HTTP outcome into Success, Error or Loading, and any
 * exception is logged and becomes Error with its message. A successful authorize stores the token
 * fields and a session expiry time in SharedPreferences, and sets the shared authHeader to "Type
 * token". Logout replaces that header with Basic client credentials and sends the "token" value
 * saved earlier, so it depends on an earlier authorize having stored one.
 */
package app.auth.data2

import android.content.SharedPreferences
import android.util.Log
import auth.api.AuthApi
import config.AuthConfig
import com.lorvarix.authentication.model.AuthInvalidateData
import com.lorvarix.authentication.model.AuthRequestData
import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.authentication.model.AuthorizationResponseDTO
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.InvalidateTokenResponseDTO
import com.lorvarix.authentication.model.Loading
import com.lorvarix.authentication.model.Success
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import java.util.Calendar

class AuthRepositoryImpl(
    private val api: AuthApi,
    private val prefs: SharedPreferences
) : AuthServices(), AuthRepository {

    override val authApi: AuthApi get() = api
    override val preferences: SharedPreferences get() = prefs

    private suspend fun getAuthToken(requestData: AuthRequestData): AuthResultState<AuthorizationResponseDTO> {
        var result: AuthResultState<AuthorizationResponseDTO> = Loading

        // The network call runs on the IO dispatcher, and result is read after withContext
        // returns, back on the caller's context.
        withContext(repository.ioDispatcher()) {
            currentCoroutineContext().ensureActive()
            result = try {
                val response = api.requestAccessToken(requestData)
                if (response.isSuccessful) {
                    val data = response.body()
                    // A successful response with no body stays Loading, which falls through to the
                    // "Token Error" result below.
                    if (data != null) Success(data) else Loading
                } else {
                    val errorResponse = parseApiError(response)
                    Error(errorResponse.error)
                }
            } catch (e: Exception) {
                Log.e("AuthLib", "Ignoring exception ${e.message}", e)
                Error(e.message.orEmpty())
            }
        }

        if (result is Success<*>) {
            with(result as Success<AuthorizationResponseDTO>) {
                // Capitalises only the first letter of the token type, so "bearer" becomes
                // "Bearer".
                val tokenType = data?.tokenType!!
                    .replaceFirstChar { it.uppercaseChar() }
                val bearerAuth = "${tokenType} ${data.accessToken}"

                // Later requests that use authHeader carry this token until logout replaces it.
                authHeader.token = bearerAuth

                val currentTime = System.currentTimeMillis()
                val editor = prefs.edit()

                editor.putString("token", data.accessToken)
                editor.putString("refreshToken", data.refreshToken)
                editor.putString("tokenType", data.tokenType)
                editor.putInt("expires_in", data.expiresIn)
                editor.putLong("cache_time", currentTime)

                val expiresIn: Int = data.expiresIn
                val datTime = Calendar.getInstance()
                datTime.timeInMillis = currentTime
                // The expiry is the cache time plus expiresIn seconds, so expiresIn 3600 puts
                // User_session one hour after cache_time.
                datTime.add(Calendar.SECOND, expiresIn)
                editor.putLong("User_session", datTime.timeInMillis)
                // apply writes the preferences asynchronously, so the token is returned before the
                // disk write finishes.
                editor.apply()
                return result
            }
        } else if (result is Error) {
            return Error((result as Error).error)
        }
        return Error("Token Error")
    }

    override suspend fun authorize(data: AuthRequestData): AuthResultState<AuthorizationResponseDTO> {
        return getAuthToken(data)
    }

    override suspend fun logout(): AuthResultState<InvalidateTokenResponseDTO> {
        val auth =
            Credentials.basic(AuthConfig.clientId, AuthConfig.clientSecret)
        // The invalidate call is authorised with the client credentials, not with the user's
        // token.
        authHeader.token = auth
        val token = prefs.getString("token", "")!!
        val data = AuthInvalidateData(token)
        var result: AuthResultState<InvalidateTokenResponseDTO> = Loading

        withContext(repository.ioDispatcher()) {
            currentCoroutineContext().ensureActive()
            result = try {
                val response = api.invalidateToken(data)
                if (response.isSuccessful) {
                    val data = response.body()
                    // Unlike authorize, an empty body is returned to the caller as Loading.
                    if (data != null) Success(data) else Loading
                } else {
                    val errorResponse = parseApiError(response)
                    Error(errorResponse.error)
                }
            } catch (e: Exception) {
                Log.e("AuthLib", "Ignoring exception ${e.message}", e)
                Error(e.message.orEmpty())
            }
        }
        return result
    }
}
