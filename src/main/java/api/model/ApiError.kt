/*
 * Error response fields; every field has a default, and only status is nullable.
 */
package api.model

data class ApiError(
    val status: String? = "",
    val success: Boolean = false,
    val token_type: String = "",
    val error: String = "",
    val error_description: String = ""
)
