package app.ontime.model

/**
 * The developer-authenticated identity that signs the app in to the AWS services.
 */
data class OpenIdToken(
    val token: String,
    val identityId: String,
    val message: String,
)
