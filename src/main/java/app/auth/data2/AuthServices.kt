/*
 * Runs authenticated HTTP calls and turns their responses into result states. executeServices puts
 * the stored token on a shared header interceptor, runs the Retrofit call on the IO dispatcher and
 * maps the response. When a call fails with 401 and the error body's status is "401", refreshToken
 * sends the stored refresh token with the client's Basic credentials, saves the new tokens to
 * SharedPreferences, and the call runs again. All dependencies resolve through the Koin instance
 * returned by getKoin.
 */
package app.auth.data2

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import auth.api.AuthApi
import com.lorvarix.authentication.exceptions.RefreshTokenException
import com.lorvarix.authentication.model.AuthRequestData
import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.GrantType
import com.lorvarix.authentication.model.Loading
import com.lorvarix.authentication.model.Success
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import config.AuthConfig
import app.di4.KoinHolder
import app.coroutines2.DispatcherProvider
import api.model.ApiError
import app.auth.data.AuthHeaderInterceptor
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

abstract class AuthServices() : KoinComponent {
    val repository: DispatcherProvider by inject()
    open val preferences: SharedPreferences by inject()
    protected val moshi: Lazy<Moshi> = inject()
    protected val authHeader: AuthHeaderInterceptor by inject()
    open val authApi: AuthApi by inject()

    suspend fun <T> executeServices(block: suspend () -> Response<T>): AuthResultState<T> {
        return withContext(repository.ioDispatcher()) {
            coroutineContext.ensureActive()
            try {
                // Missing preferences fall back to "Bearer" and a single space, so a stored token
                // "abc" gives "Bearer abc".
                val token = "${preferences.getString("tokenType", "Bearer")} ${preferences.getString("token", " ")}"
                authHeader.token = token
                val response = block.invoke()
                if (response.isSuccessful) {
                    response.body()?.let {
                        Success(it)
                    } ?: run {
                        // A successful response with no body maps to an empty Success for 204 and
                        // to Loading for any other code.
                        if (response.code() == 204) {
                            Success()
                        } else {
                            Loading
                        }
                    }
                } else {
                    when (response.code()) {
                        401 -> {
                            // Only an error body that parses to status "401" starts a refresh; an
                            // unparseable body yields ApiError(null) and the result is Loading.
                            when (parseApiError(response).status) {
                                "401" -> {
                                    // A failed refresh throws out of this call; a successful one
                                    // reruns block through this method, which reads the token just
                                    // saved.
                                    if (!refreshToken()) {
                                        Log.d("AuthLib", "Throwing RefreshTokenException")
                                        throw RefreshTokenException()
                                    }
                                    //repeat to refresh data with new token
                                    executeServices(block)
                                }
                                else -> Loading
                            }
                        }
                        else -> Error(response.errorBody()?.string()!!)
                    }
                }
            } catch (e: Exception) {
                // The exception is rethrown after logging, so callers still receive it, including
                // RefreshTokenException.
                Log.d("AUTH_SERVICES", "AUTH EXCEPTION IS ${e.cause?.cause}")
                throw e
            }
        }
    }

    fun parseApiError(response: Response<*>): ApiError {
        return try {
            val errorBody = response.errorBody()?.string()
            val jsonAdapter: JsonAdapter<ApiError> = moshi.value.adapter(ApiError::class.java)
            // Both null assertions are inside the try, so a missing body or null parse falls
            // through to ApiError(null).
            jsonAdapter.fromJson(errorBody!!)!!
        } catch (e: Exception) {
            Log.e("AuthLib", "Ignoring exception ${e.message}", e)
            ApiError(null)
        }
    }

    suspend fun refreshToken(): Boolean {
        // The interceptor is shared, so the Basic credentials replace the user token until a
        // successful refresh sets a new one.
        val clientToken = Credentials.basic(AuthConfig.clientId, AuthConfig.clientSecret)
        authHeader.token = clientToken
        val oldRefreshToken = preferences.getString("refreshToken", "")
        val authRequestData = AuthRequestData(
            accessType = GrantType.REFRESH_TOKEN.toString(),
            refreshToken = oldRefreshToken
        )
        val response = authApi.requestAccessToken(authRequestData)
        if (response.isSuccessful) {
            val dto = response.body()
            if (dto != null) {
                // The token type's first letter is uppercased, so "bearer" and "xyz" become
                // "Bearer xyz"; the type itself is not saved, and later calls use the stored
                // tokenType or "Bearer".
                val token = "${dto.tokenType.replaceFirstChar { it.uppercaseChar() }} ${dto.accessToken}"
                authHeader.token = token
                preferences.edit {
                    putString("token", dto.accessToken)
                    putString("refreshToken", dto.refreshToken)
                }
                return true
            }
        }
        return false
    }

    /**
     * Injected properties resolve from the Koin instance in KoinHolder instead of the global one.
     */
    override fun getKoin(): Koin = KoinHolder.getKoin()
}
