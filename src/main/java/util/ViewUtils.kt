/*
 * Top-level shorthands that forward tablet and connectivity checks to ActivityUtils and scrolling
 * to RecyclerView's animated smoothScrollToPosition.
 */
package util

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.util2.ActivityUtils

fun isTablet(context: Context): Boolean = ActivityUtils.isTablet(context)

fun Context.isOnline(): Boolean = ActivityUtils.isOnline(this)

fun scrollToPosition(recyclerView: RecyclerView, position: Int) = recyclerView.smoothScrollToPosition(position)
