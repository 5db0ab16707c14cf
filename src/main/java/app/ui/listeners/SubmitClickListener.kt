/*
 * Click handler chosen by type. For 1, a job action bottom sheet is validated and submitted:
 * mandatory notes must be non-empty, and accepting is refused while any job is ACCEPTED. If both
 * checks pass, the job is synced with the notes, the sheet is dismissed and OnTimeActivity is
 * told. For 0, a HomeFragment opens the scanner when online. Any other value closes a
 * GalbeLorSubmissionFragment.
 */
package app.ui.listeners

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import api.input.TaskStatus
import app.jobs.JobAction
import com.bumptech.glide.AppHelpers
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.home.ui.HomeFragment
import com.lorvarix.driverapp.ontime.ui.OnTimeActivity
import com.lorvarix.driverapp.ontime.ui.OnTimeJobActionBottomSheetFragment
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSubmissionFragment

class SubmitClickListener(val fragment: Fragment, val type: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            1 -> {
                val sheet = fragment as OnTimeJobActionBottomSheetFragment
                // A null jobAction skips the notes check and later stops at the elvis return
                // before syncing.
                if (sheet.jobAction?.isNoteMandatory == true) {
                    val text = sheet.binding!!.driverNotes.text!!
                    // An empty note shows a short toast and ends the click with nothing synced.
                    if (text.isEmpty()) {
                        Toast.makeText(sheet.requireContext(), R.string.jobs_notes_mandatory, Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                if (sheet.jobAction == JobAction.ACCEPT) {
                    val acceptedJob = sheet.sheetViewModel.getAllJobs().firstOrNull { it.status == TaskStatus.ACCEPTED }
                    if (acceptedJob != null) {
                        Toast.makeText(
                            sheet.requireContext(),
                            sheet.getString(R.string.jobs_action_accept_duplicate, acceptedJob.jobNumber, acceptedJob.jobNumber),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                }
                val viewModel = sheet.sheetViewModel
                val activity = sheet.requireActivity()
                // When jobAction is null the elvis return exits here, so neither syncJob nor
                // dismiss runs.
                viewModel.syncJob(activity, sheet.jobId, sheet.binding!!.driverNotes.text.toString(), sheet.jobAction ?: return)
                sheet.dismiss()
                (sheet.activity as OnTimeActivity).onJobActionSubmitted(sheet.jobId)
            }
            0 -> {
                val home = fragment as HomeFragment
                // When AppHelpers.isOnline is false, AppHelpers.showOfflineNotice runs instead of
                // opening the scanner.
                if (AppHelpers.isOnline(home.requireContext())) {
                    home.openScannerOption()
                } else {
                    AppHelpers.showOfflineNotice(home.requireContext())
                }
            }
            else -> (fragment as GalbeLorSubmissionFragment).closeAfterSubmit()
        }
    }
}
