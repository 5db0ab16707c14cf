package listener

/**
 * Receives the title of the state button that was tapped in the defect state selector.
 */
interface DefectListener {
    fun onDefectSelected(title: String)
}
