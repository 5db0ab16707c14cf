/*
 * Adds 5 pixels of horizontal offset to both sides of every item and leaves the top and bottom
 * offsets untouched.
 */
package gallery

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    private val spacing = 5

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing
        outRect.right = spacing
    }
}
