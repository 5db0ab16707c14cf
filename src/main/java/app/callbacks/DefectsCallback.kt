package app.callbacks

/** Told which history entry was opened (its key), or null when the open one was closed. */
interface DefectsCallback {
    fun onItemClick(key: String?)
}
