package com.lorvarix.authentication.model

/**
 * Outcome of an auth or REST call: Success, Error, or Loading while nothing has arrived yet.
 */
sealed class AuthResultState<out T>
