/*
 * Holds the two tab title string resource ids, indexed by page position.
 */
package app.ontime.ui

import androidx.annotation.StringRes
import com.lorvarix.driverapp.R

object TabTitles {
    @StringRes
    val tabTitles = arrayOf(R.string.tab_todo, R.string.tab_done)
}
