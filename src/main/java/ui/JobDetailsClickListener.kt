package ui

import android.view.View
import com.lorvarix.driverapp.ontime.ui.OnTimeActivity
import com.lorvarix.driverapp.ontime.ui.OnTimeJobActionBottomSheetFragment

/**
 * The job-details button of the job action sheet (kind 0) closes the sheet and shows the job.
 */
class JobDetailsClickListener(private val sheet: OnTimeJobActionBottomSheetFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = sheet.activity as OnTimeActivity
        sheet.dismiss()
        activity.openJobDetails(sheet.jobId)
    }
}
