/*
 * Moshi-mapped authorization response. Every field has a non-null default, so an object built with
 * missing values holds empty strings, 0 or false instead of nulls.
 */
package com.lorvarix.authentication.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorizationResponseDTO(
    @Json(name = "access_token")
    val accessToken: String = "",
    @Json(name = "expires_in")
    val expiresIn: Int = 0,
    @Json(name = "refresh_token")
    val refreshToken: String = "",
    @Json(name = "success")
    val success: Boolean = false,
    @Json(name = "token_type")
    val tokenType: String = "",
)
