/*
 * Makes a bottom sheet hide itself when a touch starts outside it. On each ACTION_DOWN while the
 * sheet is not hidden, the sheet's visible screen rectangle is checked against the touch, and a
 * miss hides the sheet.
 */
package com.lorvarix.driverapp.home.ui.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AutoCloseBottomSheetBehavior<V: View>(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<V>(context, attrs) {

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && state != STATE_HIDDEN) {
            val outRect = Rect()
            // Both the rectangle and rawX/rawY are screen coordinates, so they compare directly.
            child.getGlobalVisibleRect(outRect)
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
               state = STATE_HIDDEN
            }
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
