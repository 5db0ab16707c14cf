package filter

/**
 * Told the filter value picked: its index and its label.
 */
interface FilterSelector {
    fun onFilterSelected(position: Int, value: String)
}
