package app.driver

import android.view.View
import app.analytics.MixpanelAnalytics
import app.vehiclecheck.ui.DefectDialogFragment
import com.lorvarix.driverapp.R

/**
 * Marks the defect in the dialog as making the vehicle unfit for the road, and logs that choice.
 * kind tells the call sites apart; each one marks the defect the same way.
 */
class NonRoadWorthyDefectClickListener(private val fragment: DefectDialogFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.binding
        binding.iconNonRoadWorthy.setImageResource(R.drawable.ic_vch_state_good_condition)
        binding.iconRoadWorthy.setImageResource(R.drawable.ic_vch_stateless_active)
        fragment.nonRoadWorthy = true
        // Saving also needs a description
        if (binding.description.text.toString().isNotBlank()) {
            binding.action.isEnabled = true
        }
        MixpanelAnalytics.EventTracker.trackProperty(fragment.requireContext(), "non_roadworthy_defect", "marked", "true", null)
    }
}
