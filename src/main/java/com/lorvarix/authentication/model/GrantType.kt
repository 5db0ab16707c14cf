package com.lorvarix.authentication.model

/**
 * OAuth grant types; toString gives the value sent as grant_type.
 */
enum class GrantType(private val value: String) {
    AUTHORIZATION_CODE("authorization_code"),
    REFRESH_TOKEN("refresh_token");

    override fun toString() = value
}
