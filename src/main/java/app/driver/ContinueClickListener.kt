package app.driver

import android.view.View

/**
 * Hands the tap on a continue button to the listener that does the step. kind tells the call
 * sites apart; each one forwards the tap.
 */
class ContinueClickListener(private val listener: View.OnClickListener, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        listener.onClick(view)
    }
}
