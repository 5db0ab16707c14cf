/*
 * Gives a scrolling view an elastic over-scroll by shifting the children of the nested-scroll
 * target vertically. Every nested scroll is accepted and starts at zero offset. Each step the
 * target cannot consume moves the children 2 pixels opposite to the unconsumed scroll, building up
 * in totalOffset. When scrolling stops, or a fling starts after some offset built up, the children
 * animate back to zero.
 */
package com.lorvarix.driverapp.home.ui.customview

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

class OverScrollBehavior : CoordinatorLayout.Behavior<View>() {

    /**
     * Pixels of translation; it grows by 2 per step whatever the step's size, so unconsumed dy of
     * -5, -1 and -30 gives 6.
     */
    private var totalOffset = 0

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        totalOffset = 0
        return true
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // With no over-scroll the fling goes on normally; otherwise it is consumed and the
        // children snap back.
        if (totalOffset == 0) return false
        resetChildrenTranslation(target)
        return true
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Only vertical overflow counts.
        if (dyUnconsumed == 0) return

        val scrollDelta = if (dyUnconsumed < 0) -2 else 2
        totalOffset -= scrollDelta

        transformChildrenTranslation(totalOffset, target)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        resetChildrenTranslation(target)
        totalOffset = 0
    }
    /**
     * The target must be a ViewGroup or the cast throws; translation is set at once, without
     * animation, to follow the finger.
     */
    fun transformChildrenTranslation(offset: Int, target: View) {
        (target as ViewGroup).let { group ->
            for (index in 0 until group.childCount) {
                val child = group.getChildAt(index)
                child.translationY = offset.toFloat()
            }
        }
    }

    companion object {
        /**
         * Each child animates to zero with ease-in-out; being in the companion, it needs no
         * behavior instance.
         */
        fun resetChildrenTranslation(view: View) {
            (view as ViewGroup).let { group ->
                for (index in 0 until group.childCount) {
                    ViewCompat.animate(group.getChildAt(index))
                        .translationY(0f)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .start()
                }
            }
        }
    }
}
