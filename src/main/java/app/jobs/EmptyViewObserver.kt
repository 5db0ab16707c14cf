/*
 * Keeps a RecyclerView and a placeholder view in step, showing exactly one of them depending on
 * whether the adapter holds items. Every adapter notification this observer receives funnels into
 * one update routine, and the init block runs it once so visibility is right before the first
 * change arrives.
 */
package app.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewObserver(
    private var recyclerView: RecyclerView?,
    private var emptyView: View?) : RecyclerView.AdapterDataObserver() {

    /**
     * Does nothing while the empty view or the adapter is null, leaving visibility as it was;
     * otherwise an itemCount of 0 shows the empty view and sets the list to GONE, while a count of
     * 3 does the reverse.
     */
    private fun updateEmptyState() {
        if (emptyView != null && recyclerView?.adapter != null) {
            val adapter = recyclerView?.adapter
            val emptyViewVisible = recyclerView != null && adapter != null && adapter.itemCount == 0
            if (emptyViewVisible) {
                emptyView?.visibility = View.VISIBLE
                recyclerView?.visibility = View.GONE
            } else {
                emptyView?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE
            }
        }
    }

    init {
        updateEmptyState()
    }

    override fun onChanged() {
        super.onChanged()
        updateEmptyState()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        updateEmptyState()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        updateEmptyState()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        updateEmptyState()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        updateEmptyState()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        super.onItemRangeChanged(positionStart, itemCount, payload)
        updateEmptyState()
    }
}
