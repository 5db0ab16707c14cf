/*
 * Grid layout manager with three columns that refuses vertical scrolling.
 */
package com.lorvarix.driverapp.ontime.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NonScrollingGridLayoutManager(context: Context) : GridLayoutManager(context, 3) {
    override fun canScrollVertically(): Boolean = false
}
