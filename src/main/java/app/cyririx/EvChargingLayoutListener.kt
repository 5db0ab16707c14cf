/*
 * Waits for a view's first layout pass and hands its measured width to the charging progress bar.
 */
package app.cyririx

import android.view.View
import com.lorvarix.mobileuicomponentsandroid.progressbar.CyriRixBarCharging

class EvChargingLayoutListener(val progressBar: CyriRixBarCharging) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing itself first makes this a one-shot listener.
        view.removeOnLayoutChangeListener(this)
        progressBar.progressBarWidth = view.measuredWidth
    }
}
