/*
 * Holds the optional error message returned when a token is invalidated.
 */
package com.lorvarix.authentication.model

data class InvalidateTokenResponseDTO
    (
    var errorMsg: String?

)
