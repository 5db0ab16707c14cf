/*
 * IOException subtype for refresh token failures, so any catch of IOException also catches it.
 */
package com.lorvarix.authentication.exceptions

import java.io.IOException

class RefreshTokenException : IOException {
    constructor() : super()
    constructor(message: Int) : super()
}
