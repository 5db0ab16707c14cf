/*
 * On a tap, shows a single-choice dialog of three power types coloured with the theme's primary
 * colour, with the current filter preselected. The driver's pick goes back to the charge station
 * screen's filter listener.
 */
package chargestation

import android.view.View
import app.util2.ActivityUtils
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.home.ui.chargestation.ChargeStationFragment
import dialog.SingleSelectDialog
import selection.OptionSelectedListener

/**
 * Opens the power-type choice (kind 0: the charge station map); the pick filters the stations.
 */
class FilterPowerClickListener(private val fragment: ChargeStationFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val options = arrayOf(
            fragment.getString(R.string.power_type_all_full),
            fragment.getString(R.string.power_type_fast_full),
            fragment.getString(R.string.power_type_rapid_full),
        )
        // With no filter set, the first option ("all") is used, giving index 0. A stored value
        // that matches none of the three options gives -1.
        val selected = options.indexOf(fragment.filterPowerCategory ?: options[0])
        SingleSelectDialog.show(
            context = fragment.requireContext(),
            title = fragment.getString(R.string.power_type),
            options = options,
            negativeButtonTitle = fragment.getString(R.string.button_done),
            negativeButtonClickListener = object : OptionSelectedListener {
                // The dialog reports the pick through its done-button listener, and the chosen id
                // and option text are passed on to the fragment unchanged.
                override fun onOptionSelected(id: Int, selectedOption: String) =
                    fragment.filterSelectListener.onFilterSelected(id, selectedOption)
            },
            selectedOption = selected,
            themeDrawableColor = ActivityUtils.getThemeColor(fragment.requireActivity())
        )
    }
}
