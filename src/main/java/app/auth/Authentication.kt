package app.auth

/**
 * Signs the driver out: invalidates the token on the server and forgets the stored tokens.
 */
interface Authentication {
    suspend fun logout(): Boolean
}
