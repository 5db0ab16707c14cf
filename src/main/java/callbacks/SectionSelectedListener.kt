package callbacks

/**
 * Told the section picked in the section picker: its index and its name.
 */
interface SectionSelectedListener {
    fun onSectionSelected(sectionPosition: Int, label: String?)
}
