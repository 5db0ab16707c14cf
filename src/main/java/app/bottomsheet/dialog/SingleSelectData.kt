package app.bottomsheet.dialog

import app.bottomsheet.listener.BottomSheetListener

/**
 * Holds the row chosen in a single-choice sheet until its button confirms it.
 */
class SingleSelectData(var position: Int?, var title: String?) : BottomSheetListener {
    override fun onItemSelected(position: Int, title: String) {
        this.position = position
        this.title = title
    }
}
