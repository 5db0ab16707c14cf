package app.driver

/**
 * Callbacks for the start and stop lifecycle events.
 */
interface StateCallbacks {

    fun onStart()
    fun onStop()
}
