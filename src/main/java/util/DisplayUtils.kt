/*
 * Converts dp to pixels with the system display density; for example, 8 dp at density 2.0 is 16.0
 * px.
 */
package util

import android.content.res.Resources

/** Screen unit conversions. */
object DisplayUtils {
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
