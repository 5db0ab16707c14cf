package gallery

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration  : RecyclerView.ItemDecoration() {

    private val spanCount = 3
    private val spacing = 8
    private val includeEdge = true
    private val firstPosition = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position relative to the first decorated item
        val currentPosition = parent.getChildAdapterPosition(view) - firstPosition
        // Views without an adapter position report -1, so they fall to the zero-offset branch.
        if (currentPosition >= 0) {
            // Calculate the column
            val column = currentPosition % spanCount;
            if (includeEdge) {
                // Code for when include edge is true
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                // If it's the first row then add top margin
                if (currentPosition < spanCount) {
                    // Later rows need no top offset because every item above them already adds a
                    // bottom offset.
                    outRect.top = spacing;
                }
                // Add bottom margin for all items
                outRect.bottom = spacing;
            } else {
                // Outer edges get no spacing
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (currentPosition >= spanCount) {
                    // If it's not the first row then add top margin
                    outRect.top = spacing;
                }
            }
        } else {
            // Items before the first decorated position get no offsets
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
