package app.maps

/**
 * Told when AWS refused the OpenID session, so a new token is needed.
 */
interface SessionListener {
    fun onNotAuthorizedException()
}
