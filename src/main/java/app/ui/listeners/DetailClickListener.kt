/*
 * Click handler chosen by type. For 1, OnTimeActivity shows the job's driver notes. For 0, a
 * HomeFragment opens the scanner when online and shows an offline notice otherwise. Other values
 * switch a GalbeLorSummaryFragment to kilometres. Each branch casts the fragment, so a mismatched
 * type throws.
 */
package app.ui.listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.ontime.ui.OnTimeJobDetailsFragment
import com.bumptech.glide.AppHelpers
import com.lorvarix.driverapp.home.ui.HomeFragment
import com.lorvarix.driverapp.ontime.ui.OnTimeActivity
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSummaryFragment

class DetailClickListener(val fragment: Fragment, val type: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            1 -> {
                val detailsFragment = fragment as OnTimeJobDetailsFragment
                val activity = detailsFragment.activity as OnTimeActivity
                // A missing link anywhere in the job info chain gives empty notes; jobId must be
                // non-null.
                activity.showNotes(detailsFragment.jobId!!, detailsFragment.job?.info?.fragments?.jobInfoResult?.driverNotes ?: "")
            }
            0 -> {
                val home = fragment as HomeFragment
                if (AppHelpers.isOnline(home.requireContext())) {
                    home.openScannerOption()
                } else {
                    AppHelpers.showOfflineNotice(home.requireContext())
                }
            }
            else -> {
                val summary = fragment as GalbeLorSummaryFragment
                // The change is tracked only when useMiles is set, and getDistanceUnit is read
                // before saveDistanceUnit runs.
                if (summary.useMiles) {
                    summary.trackDistanceChange("KM", summary.getViewModel().getDistanceUnit())
                }
                summary.getViewModel().saveDistanceUnit("KM")
            }
        }
    }
}
