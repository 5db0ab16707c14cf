package chargestation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Goes back to the list to pick another one (kind 1: the vehicle assignment error screen).
 */
class SelectAnotherClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().popBackStack()
    }
}
