/*
 * Opens the section picker on a tap and wires IssueScrollCallback to act on the chosen section.
 */
package app.galbelor.thumbnails

import android.view.View
import app.util2.ActivityUtils
import com.bumptech.glide.AppHelpers
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.galbelor.ui.GalbeLorFragment
import dialogs.SectionPickerDialog

internal class PhotoSectionClickListener(val fragment: GalbeLorFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Taps are gated by isTapAllowed on lastUpdateTime, and the timestamp is refreshed only
        // when a tap passes, so rejected taps leave it as it was.
        if (AppHelpers.isTapAllowed(fragment.lastUpdateTime)) {
            fragment.lastUpdateTime = System.currentTimeMillis()
            // Names and count labels are copied into arrays from the fragment's lists at tap time.
            SectionPickerDialog.show(fragment.requireContext(), fragment.getString(R.string.vch_go_to_section),
                fragment.checkNames.toTypedArray(), fragment.countLabels.toTypedArray(),
                    IssueScrollCallback(fragment), ActivityUtils.isLandscape(fragment.requireActivity()), true, false)
        }
    }
}
