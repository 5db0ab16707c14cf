package config

/**
 * PKCE values of the current sign-in, written by AuthenticationImpl.
 */
object AuthConstants {
    var state: String = ""
    var codeVerifier: String = ""
    var codeChallenge: String = ""
}
