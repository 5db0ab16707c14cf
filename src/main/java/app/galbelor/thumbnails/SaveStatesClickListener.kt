/*
 * Saves the check list's issue states into the fragment's stateBundle, then navigates to the
 * summary screen with those states wrapped in IssueStatesForSummary, plus the template id and
 * asset id.
 */
package app.galbelor.thumbnails

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.galbelor.history.VehicleCheckAdapter
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.galbelor.model.IssueStatesForSummary
import com.lorvarix.driverapp.galbelor.ui.GalbeLorFragment

internal class SaveStatesClickListener(val fragment: GalbeLorFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // binding!! throws if the view is already gone, and the cast fails unless the adapter is a
        // VehicleCheckAdapter.
        fragment.stateBundle.putSerializable("save_states",
            (fragment.binding!!.recyclerView.adapter as VehicleCheckAdapter).issuesStates)
        val summary = IssueStatesForSummary(
            (fragment.binding!!.recyclerView.adapter as VehicleCheckAdapter).issuesStates)
        fragment.findNavController().navigate(
            R.id.action_vchCheckFragment_to_galbeLorSummaryFragment, bundleOf(
            "issues_states" to summary,
            "template_id" to fragment.templateId,
            "asset_id" to fragment.assetId))
    }
}
