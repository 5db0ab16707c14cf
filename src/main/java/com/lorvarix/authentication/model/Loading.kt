package com.lorvarix.authentication.model

/**
 * No result yet.
 */
object Loading : AuthResultState<Nothing>()
