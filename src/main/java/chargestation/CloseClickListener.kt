package chargestation

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Closes the screen's activity (kind 1: the vehicle assignment error screen).
 */
class CloseClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().finish()
    }
}
