/*
 * Fields map to snake_case JSON keys such as grant_type and code_verifier. Every field is nullable
 * and defaults to null, so a request sets only the fields it needs.
 */
package com.lorvarix.authentication.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthRequestData(
    @Json(name = "grant_type")
    var accessType: String? = null,
    @Json(name = "redirect_uri")
    var redirectURI: String? = null,
    @Json(name = "code_verifier")
    var codeVerifier: String? = null,
    @Json(name = "code")
    var accessCode: String? = null,
    @Json(name = "refresh_token")
    var refreshToken: String? = null,
)
