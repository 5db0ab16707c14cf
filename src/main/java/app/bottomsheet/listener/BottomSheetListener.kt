package app.bottomsheet.listener

/**
 * Told which row of a bottom-sheet list was tapped.
 */
interface BottomSheetListener {
    fun onItemSelected(position: Int, title: String)
}
