package com.lorvarix.authentication.model

/**
 * The auth was successful with data.
 */
data class Success<T>(val data: T? = null) : AuthResultState<T>()
