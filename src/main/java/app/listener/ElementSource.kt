package app.listener

/**
 * Told which element (card or map marker) was selected, by its adapter position.
 */
interface ElementSource {
    fun select(t: Int)
}
