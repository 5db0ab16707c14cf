package app.maps

/**
 * Told the id of the job picked in a job list.
 */
interface SelectionCallback {
    fun onSelection(value: String)
}
