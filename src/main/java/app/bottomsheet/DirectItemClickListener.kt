/*
 * Stores the tapped row's adapter position as the adapter's selection, then reports that position
 * and the sheet title to the listener; unlike the single-select listener it does not refresh the
 * list.
 */
package app.bottomsheet

import android.view.View
import app.bottomsheet.listener.BottomSheetListener

/**
 * Reports the tapped row at once.
 */
class DirectItemClickListener(
    private val adapter: BottomSheetDirectAdapter,
    private val holder: BottomSheetDirectAdapter.DirectViewHolder,
    private val listener: BottomSheetListener,
    private val title: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        // adapterPosition is read fresh on each tap, so it reflects the row's current place even
        // after items moved.
        adapter.selectedPosition = holder.adapterPosition
        listener.onItemSelected(holder.adapterPosition, title)
    }
}
