package app.chargestation

import androidx.recyclerview.widget.RecyclerView

/**
 * Past the real charge points the list shows copies of the first one; reaching them jumps back to
 * the start, so the cards go round.
 */
class ScrollToPositionTask(private val position: Int, private val recyclerView: RecyclerView) : Runnable {
    override fun run() {
        val adapter = recyclerView.adapter as ChargePointAdapter
        if (position >= adapter.collapsedCount) {
            recyclerView.scrollToPosition(0)
        }
    }
}
