/*
 * Click handler chosen by type. For 1, the notes input of an OnTimeJobNotesFragment is saved,
 * shown in its OnTimeActivity, and the fragment dismissed. For 0, a HomeFragment starts
 * VehicleSearchActivity through its launcher. Any other value calls submitSummary on a
 * GalbeLorSummaryFragment. Each branch casts the fragment, so a fragment that does not match the
 * type throws.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.ontime.ui.OnTimeJobNotesFragment
import com.lorvarix.driverapp.home.ui.HomeFragment
import com.lorvarix.driverapp.ontime.ui.OnTimeActivity
import com.lorvarix.driverapp.obdabex.ui.VehicleSearchActivity
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSummaryFragment

class ActionClickListener2(val fragment: Fragment, val type: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            1 -> {
                val notesFragment = fragment as OnTimeJobNotesFragment
                notesFragment.saveNotes(notesFragment.binding!!.notesInput.text.toString())
                val activity = notesFragment.activity as OnTimeActivity
                // binding and jobId must be non-null here; the !! operators throw otherwise.
                activity.showNotes(notesFragment.jobId!!, notesFragment.binding!!.notesInput.text.toString())
                notesFragment.dismiss()
            }
            0 -> {
                val home = fragment as HomeFragment
                val customerId = home.homeViewModel.personSettings.value?.customerId
                val launcher = home.vehicleSearchLauncher
                val intent = Intent(home.requireContext(), VehicleSearchActivity::class.java)
                intent.putExtra("entitlement", true)
                // customerId is null when personSettings has no value yet.
                intent.putExtra("customerId", customerId)
                intent.putExtra("user_action", "action_vehicle_check")
                launcher.launch(intent)
            }
            else -> (fragment as GalbeLorSummaryFragment).submitSummary()
        }
    }
}
