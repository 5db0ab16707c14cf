/*
 * Holds one token string for invalidation; it is mutable and has no default value.
 */
package com.lorvarix.authentication.model

data class AuthInvalidateData(
    var token: String,
)
