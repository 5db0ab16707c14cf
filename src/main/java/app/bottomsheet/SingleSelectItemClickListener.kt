package app.bottomsheet

import android.view.View
import app.bottomsheet.listener.BottomSheetListener

/**
 * Moves the checkmark to the tapped row and reports it.
 */
class SingleSelectItemClickListener(
    private val adapter: BottomSheetSingleSelectAdapter,
    private val holder: BottomSheetSingleSelectAdapter.SingleSelectViewHolder,
    private val listener: BottomSheetListener,
    private val title: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Read first: after notifyDataSetChanged the holder has no position until the next layout.
        val position = holder.adapterPosition
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        listener.onItemSelected(position, title)
    }
}
