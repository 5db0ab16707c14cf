package app.ontime.model

/**
 * Asks for an OpenID token with the sign-in token and the device's push token.
 */
data class OpenIdRequest(
    val accessToken: String,
    val deviceToken: String,
)
