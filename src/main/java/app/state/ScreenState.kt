/*
 * Defines a closed set of singleton screen states, so a when over ScreenState can be exhaustive
 * without an else branch.
 */
package app.state

/**
* Possible states of a screen.
*/
sealed class ScreenState {
    object Failure : ScreenState()
    object Success : ScreenState()
    object Retry : ScreenState()
    object Offline : ScreenState()
    object Done : ScreenState()
    object Refreshing : ScreenState()
    object Loading : ScreenState()
    object Empty : ScreenState()
    object Idle : ScreenState()
    object Success2 : ScreenState()
}
