package network

/**
 * How the last network call of a view model ended.
 */
enum class NetworkErrorType {
    SUCCESS,
    NETWORK_CONNECTION_ERROR,
    NETWORK_ERROR_REFRESH_TOKEN_INVALID,
}
