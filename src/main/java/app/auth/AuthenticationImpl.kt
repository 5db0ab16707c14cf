/*
 * Creates fresh PKCE values each time an instance is constructed and stores them in the shared
 * AuthConstants, where the companion's buildAuthorizationUrl reads them. So an instance must exist
 * before a URL is built, and a later construction replaces the values an earlier URL was built
 * with. logout runs the repository call on the main dispatcher and clears stored tokens only when
 * that call succeeds.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import app.auth.data2.AuthRepository
import app.coroutines2.AppCoroutineScope
import app.coroutines2.DispatcherProvider
import config.AuthConfig
import config.AuthConstants
import com.google.api.client.auth.oauth2.BrowserClientRequestUrl
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.security.DigestException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AuthenticationImpl(
    context: Context,
    private val authService: AuthRepository,
    private val dispatchers: DispatcherProvider,
    private val appScope: AppCoroutineScope,
    private val prefs: SharedPreferences,
) : Authentication {

    // PKCE: random state and code verifier; the code challenge is the verifier's SHA-256 hash
    init {
        val sr = SecureRandom()
        val stateByteArray = ByteArray(32)
        sr.nextBytes(stateByteArray)
        // The state goes into the authorization URL so the redirect can be matched to this
        // request; URL-safe, unpadded Base64 of 32 bytes gives 43 characters.
        AuthConstants.state = Base64.encodeToString(
            stateByteArray,
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING,
        )

        val sr2 = SecureRandom()
        val codeVerifierByteArray = ByteArray(32)
        sr2.nextBytes(codeVerifierByteArray)
        // The verifier is 43 base64url characters (32 bytes × 8 bits / 6, rounded up), inside the
        // 43 to 128 character range PKCE allows.
        val codeVerifier = Base64.encodeToString(
            codeVerifierByteArray,
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING,
        )
        AuthConstants.codeVerifier = codeVerifier

        val codeChallenge: String
        var digest: MessageDigest? = null
        try {
            digest = MessageDigest.getInstance("SHA-256")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        digest!!.reset()
        // The hash is taken over the ASCII bytes of the verifier's encoded text, not over the raw
        // random bytes.
        digest.update(codeVerifier.toByteArray(Charsets.US_ASCII))
        var digestByteArray: ByteArray? = null
        try {
            // SHA-256 yields exactly 32 bytes, so this buffer is filled completely.
            val buffer = ByteArray(32)
            digest.digest(buffer, 0, 32)
            digestByteArray = buffer
        } catch (e: DigestException) {
            e.printStackTrace()
        }
        codeChallenge = Base64.encodeToString(
            digestByteArray!!,
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING,
        )
        AuthConstants.codeChallenge = codeChallenge
    }

    companion object {
        fun buildAuthorizationUrl(
            authorizationServerUrl: String,
            clientId: String,
            redirectUrl: String,
        ): String {
            val request = BrowserClientRequestUrl(authorizationServerUrl, clientId)
                .setState(AuthConstants.state)
                .setRedirectUri(redirectUrl)
                .set(AuthConfig.codeChallengeParam, AuthConstants.codeChallenge)
                .set(AuthConfig.codeChallengeMethodParam, "S256")

            // isEmpty is true for null as well, so the extra parameter is added only when both the
            // key and the value are set.
            if (!TextUtils.isEmpty(AuthConfig.extraKey) &&
                !TextUtils.isEmpty(AuthConfig.extraValue)
            ) {
                request.set(AuthConfig.extraKey, AuthConfig.extraValue)
            }

            return request.build()
        }
    }

    /**
     * Suspends until the launched coroutine resumes the continuation. An exception from the
     * repository is rethrown to the caller and leaves all stored keys in place; otherwise the keys
     * are removed and true is returned.
     */
    override suspend fun logout(): Boolean {
        return suspendCancellableCoroutine { cancellableContinuation ->
            appScope.launch(dispatchers.mainDispatcher()) {
                try {
                    authService.logout()
                } catch (e: Exception) {
                    cancellableContinuation.resumeWithException(e)
                    return@launch
                }
                // Each key is removed with its own apply, which writes to disk asynchronously.
                prefs.edit().remove("token").apply()
                prefs.edit().remove("refreshToken").apply()
                prefs.edit().remove("User_session").apply()
                prefs.edit().remove("prefs_openid_token").apply()
                prefs.edit().remove("prefs_openid_identity_id").apply()
                prefs.edit().remove("prefs_openid_message").apply()

                cancellableContinuation.resume(true)
            }
        }
    }
}
