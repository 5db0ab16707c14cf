package com.lorvarix.authentication.model

/**
 * An error occurred.
 */
data class Error(val error:String): AuthResultState<Nothing>()
