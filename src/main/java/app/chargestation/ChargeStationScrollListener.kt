/*
 * Tracks scrolling of the charge point list. While the list moves, only the first visible row
 * hides its emptyView, and that row's position is stored in the fragment's retryCount. Once
 * scrolling has stayed idle for 500 ms, markerFocusHelper is asked to focus that position. The
 * fragment's hasPendingUpdate flag is what lets a new scroll cancel a focus that is still waiting.
 */
package app.chargestation

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.home.ui.chargestation.ChargeStationFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChargeStationScrollListener(
    private val fragment: ChargeStationFragment,
    private val scope: LifecycleCoroutineScope
) : RecyclerView.OnScrollListener() {
    private var pendingFocus: Job? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when {
            newState == RecyclerView.SCROLL_STATE_IDLE -> {
                // Only an earlier pending focus is cancelled; the screen's collectors share the scope.
                pendingFocus?.cancel()
                pendingFocus = scope.launch {
                    // Any non-idle state during the next 500 ms clears this flag, so a scroll that
                    // starts again within the delay suppresses the focus.
                    fragment.hasPendingUpdate = true
                    delay(500)
                    if (fragment.hasPendingUpdate) {
                        fragment.markerFocusHelper.focusChargePoint(fragment.retryCount)
                    }
                }
            }
            else -> {
                fragment.hasPendingUpdate = false
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        with(fragment) {
            val firstVisibleItemPosition = getLayoutManager().findFirstVisibleItemPosition()
            val count = getLayoutManager().itemCount
            val adapter = recyclerView.adapter as ChargePointAdapter
            // Near the end of the list a ScrollToPositionTask is posted. With 10 items and
            // itemsPerScreen 3, this happens once the first visible position reaches 6.
            if (firstVisibleItemPosition >= (count - adapter.itemsPerScreen - 1)) {
                recyclerView.post(
                    ScrollToPositionTask(
                        firstVisibleItemPosition,
                        recyclerView
                    )
                )
            }
            // Covers every position except the last; positions with no attached view are skipped.
            for (i in 0 until count - 1) {
                val pointView = getLayoutManager().findViewByPosition(i)
                if (pointView != null) {
                    val emptyView = pointView.findViewById<View>(R.id.emptyView)
                    when (firstVisibleItemPosition) {
                        i -> {
                            emptyView?.isGone = true
                            // This is the value the delayed focus passes to focusChargePoint.
                            retryCount = i
                        }
                        else -> emptyView?.isVisible = true
                    }
                }
            }
        }
    }
}
