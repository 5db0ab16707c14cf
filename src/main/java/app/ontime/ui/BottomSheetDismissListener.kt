package app.ontime.ui

import android.content.DialogInterface
import com.lorvarix.driverapp.ontime.ui.OnTimeActivity
import com.lorvarix.driverapp.ontime.ui.OnTimeJobActionBottomSheetFragment

class BottomSheetDismissListener(private val sheet: OnTimeJobActionBottomSheetFragment): DialogInterface.OnDismissListener{
    /**
     * Both casts throw unless the sheet is attached to an OnTimeActivity. The refresh reuses that
     * activity's current jobs.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        // refresh the job list once the dialogue closes
        (sheet.activity as OnTimeActivity).refreshJobs(
            (sheet.activity as OnTimeActivity).jobs
        )
        // This listener replaces the fragment's own, so the fragment is removed here.
        sheet.dismiss()
    }
}
