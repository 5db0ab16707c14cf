package selection

/**
 * Told the option confirmed in a single-choice dialog: its index and its label.
 */
interface OptionSelectedListener {
    fun onOptionSelected(id: Int, selectedOption: String)
}
