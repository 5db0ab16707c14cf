/*
 * Supplies an OpenID token, either rebuilt from three stored preference strings or fetched live by
 * exchanging the stored access token and the FCM device token through the auth API. The live fetch
 * first tries refreshToken when no access token is stored, runs the request through
 * executeServices, and on Success writes the three values back so a later cachedOpenIdToken call
 * can return them. Failures along the way are logged and end in a null result.
 */
package app.ontime.repository

import app.analytics.Logger
import app.auth.api.OpenIdTokenAuthApi as AuthApi
import app.auth.data2.AuthServices
import app.ontime.model.OpenIdRequest
import app.ontime.model.OpenIdToken
import com.lorvarix.authentication.model.Success
import com.lorvarix.driverapp.ontime.firebase.FCMTokenService

class OnTimeRepositoryImpl(
    private val authRepository: AuthApi,
    private val fcmTokenService: FCMTokenService
) : AuthServices(), OpenIdTokenProvider {

    /**
     * Returns a token only when all three stored strings are non-empty; a token with no stored
     * message, for example, gives null rather than a partial token.
     */
    override fun cachedOpenIdToken(): OpenIdToken? {
        val token = preferences.getString("prefs_openid_token", "")
        if (!token.isNullOrEmpty()) {
            val identityId = preferences.getString("prefs_openid_identity_id", "")
            if (!identityId.isNullOrEmpty()) {
                val message = preferences.getString("prefs_openid_message", "")
                if (!message.isNullOrEmpty()) {
                    // Each key is read again here; the !! relies on the checks above having just
                    // seen non-empty values.
                    return OpenIdToken(
                        token = preferences.getString("prefs_openid_token", "")!!,
                        identityId = preferences.getString("prefs_openid_identity_id", "")!!,
                        message = preferences.getString("prefs_openid_message", "")!!
                    )
                }
            }
        }
        return null
    }

    override suspend fun fetchLiveOpenIdToken(): OpenIdToken? {
        Logger.LogPrinter.debug("AWS_tag", "Getting the CWS token")
        // A null stored access token leads to one refresh attempt; an empty string skips the
        // refresh and is rejected at the check below.
        var accessToken: String? = preferences.getString("token", null)
        if (accessToken == null) {
            Logger.LogPrinter.debug("AWS_tag", "CWS token expired, trying to refresh")
            if (refreshToken()) {
                accessToken = preferences.getString("token", null)
                Logger.LogPrinter.debug("AWS_tag", "Got new CWS token")
            } else {
                Logger.LogPrinter.debug("AWS_tag", "Unable to get the CWS token, quitting...")
                return null
            }
        }

        // Get the FCM Device token for the user
        val deviceToken = fcmTokenService.token
        // The request needs both tokens, so an empty device token ends the fetch with null.
        if (accessToken.isNullOrEmpty() || deviceToken.isEmpty()) {
            Logger.LogPrinter.debug(
                "AWS_tag",
                "accessToken is null or empty (${accessToken.isNullOrEmpty()}) or deviceToken is empty ${deviceToken.isEmpty()}"
            )
            return null
        }

        val request = OpenIdRequest(
            accessToken = accessToken,
            deviceToken = deviceToken
        )
        Logger.LogPrinter.debug(
            "AWS_tag",
            "making request with accessToken and deviceToken"
        )
        try {
            val result = executeServices { authRepository.getOpenIdToken(request) }
            if (result is Success) {
                Logger.LogPrinter.debug("AWS_tag", "Got response with openIdToken")
                //Store the values in Preferences
                preferences.edit().putString("prefs_openid_token", result.data?.token).apply()
                preferences.edit().putString("prefs_openid_identity_id", result.data?.identityId).apply()
                preferences.edit().putString("prefs_openid_message", result.data?.message).apply()
                return result.data
            }
            Logger.LogPrinter.debug("AWS_tag", "unable to fetch openIdToken failed: '$result'")
            return null
        } catch (exception: Exception) {
            Logger.LogPrinter.error("AWS_tag", "Got an exception during openIdToken fetch", exception)
            return null
        }
    }

}
