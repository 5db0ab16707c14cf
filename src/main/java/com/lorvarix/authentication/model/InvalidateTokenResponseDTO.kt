package com.lorvarix.authentication.model

internal data class InvalidateTokenResponseDTO
    (
    var errorMsg: String?

)
