/*
 * Serializable line and column pair; UNSPECIFIED holds -1 for both fields.
 */
package app.source

import java.io.Serializable

data class Position(
    val line: Int,
    val column: Int
): Serializable {
    companion object {
        val UNSPECIFIED = Position(-1, -1)
    }
}
