package app.ontime.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.util2.ActivityUtils
import com.lorvarix.driverapp.ontime.ui.OnTimeActivity
import com.lorvarix.driverapp.ontime.ui.OnTimeJobActionBottomSheetFragment
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSubmissionFragment

/**
 * A kind of 0 requires an OnTimeJobActionBottomSheetFragment owner. Any other value requires a
 * GalbeLorSubmissionFragment. A mismatch throws ClassCastException.
 */
class OnTimeClickListener(private val owner: Fragment, private val kind: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (owner as OnTimeJobActionBottomSheetFragment).apply {
                // Offline, the job list is refreshed here right after dismissing. Online, the
                // sheet is only dismissed.
                if (!ActivityUtils.isOnline(requireContext())) {
                    dismiss()
                    // refresh the job list once the dialogue closes
                    (activity as OnTimeActivity).refreshJobs((activity as OnTimeActivity).jobs)
                } else {
                    dismiss()
                }
            }
            else -> (owner as GalbeLorSubmissionFragment).apply {
                closeAfterSubmit()
            }
        }
    }
}
