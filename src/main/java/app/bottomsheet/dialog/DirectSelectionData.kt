package app.bottomsheet.dialog

import app.bottomsheet.listener.BottomSheetListener

/**
 * Hands a tapped row straight on, then closes the sheet.
 */
class DirectSelectionData(
    private val onSelected: (Int, String) -> Unit,
    private val dismiss: () -> Unit
) : BottomSheetListener {
    override fun onItemSelected(position: Int, title: String) {
        onSelected(position, title)
        dismiss()
    }
}
