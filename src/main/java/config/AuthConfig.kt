package config

import app.callbacks.Callback

/**
 * OAuth settings, filled at app start from the environment and the app's settings asset.
 */
object AuthConfig {
    var baseURL: String = ""
    /** The sign-in page the browser opens. */
    var authorizationURL: String = ""
    var clientId: String = ""
    var clientSecret: String = ""
    var redirectURI: String = "com.lorvarix.driverapp://oauth"
    var codeChallengeParam: String = "code_challenge"
    var codeChallengeMethodParam: String = "code_challenge_method"
    var extraKey: String? = null
    var extraValue: String? = null
    /** Told the access token once sign-in succeeds, or onFinish when it fails. */
    lateinit var authenticationListener: Callback
}
