/*
 * Snaps a horizontal list so the chosen child's leading edge lines up with the list's start.
 * findSnapView picks the child whose decorated start is nearest the container start, and
 * calculateDistanceToFinalSnap returns the x offset that moves it there. Layout managers that
 * cannot scroll horizontally get no snap view. When the last item is already fully visible, no
 * snap view is returned, so the list's end is not pulled back.
 */
package app.chargestation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ChargeStationSnapHelper : LinearSnapHelper() {
  // Created lazily on first use and reused afterwards.
  private var horizontalHelper: OrientationHelper? = null

  override fun calculateDistanceToFinalSnap(
      layoutManager: RecyclerView.LayoutManager,
      targetView: View
  ): IntArray {
    val out = IntArray(2)
    // out[1], the y offset, is never written and stays 0.
    if (layoutManager.canScrollHorizontally()) {
      out[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager))
    } else {
      out[0] = 0
    }
    return out
  }

  override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
    return if (layoutManager.canScrollHorizontally()) {
      findCenterView(layoutManager, getHorizontalHelper(layoutManager))
    } else {
      null
    }
  }

  /**
   * The first layout manager passed creates the cached helper; later calls return that same helper
   * whichever layout manager they pass.
   */
  fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
    return horizontalHelper
        ?: OrientationHelper.createHorizontalHelper(layoutManager).also { horizontalHelper = it }
  }

  private fun distanceToCenter(
      layoutManager: RecyclerView.LayoutManager,
      targetView: View,
      helper: OrientationHelper
  ): Int {
    // Measures from the child's decorated start to the start after padding: a child starting at 40
    // with 16 start padding gives 24 pixels of scroll.
    val childCenter = helper.getDecoratedStart(targetView)
    val containerCenter = helper.startAfterPadding
    return (childCenter - containerCenter)
  }

  private fun findCenterView(
      layoutManager: RecyclerView.LayoutManager,
      helper: OrientationHelper
  ): View? {
    val childCount = layoutManager.childCount
    if (childCount == 0) {
      return null
    }
    // Check if the last child item's complete view is visible
    if (layoutManager is LinearLayoutManager) {
      val lastItemCompletelyVisible =
          layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
      // Return null if the last item is completely visible.
      if (lastItemCompletelyVisible) {
        return null
      }
    }

    var closestChild: View? = null
    val containerStart =
        if (layoutManager.clipToPadding) {
          helper.startAfterPadding
        } else {
          0
        }

    var absClosest = Int.MAX_VALUE

    for (i in 0 until childCount) {
      val child: View? = layoutManager.getChildAt(i)
      val childStart = helper.getDecoratedStart(child)

      // Distance between the child's start and the container's start.
      val absDistance = abs((childStart - containerStart))

      // Strict less-than keeps the earlier child on a tie. With containerStart 16, starts of -100
      // and 200 give distances 116 and 184, so the first child wins.
      if (absDistance < absClosest) {
        absClosest = absDistance
        closestChild = child
      }
    }
    return closestChild
  }
}
