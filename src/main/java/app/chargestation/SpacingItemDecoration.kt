/*
 * Gives every item the same left and right offset, so neighbours sit two spacings apart; top and
 * bottom keep the superclass's zero offsets.
 */
package app.chargestation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    outRect.left = spacing
    outRect.right = spacing
  }
}
