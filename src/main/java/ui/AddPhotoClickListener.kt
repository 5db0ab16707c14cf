package ui

import android.view.View
import com.lorvarix.driverapp.ontime.ui.OnTimeJobActionBottomSheetFragment

/**
 * The add-photo button of the job action sheet (kind 0) opens the picker.
 */
class AddPhotoClickListener(private val sheet: OnTimeJobActionBottomSheetFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        sheet.photoForwardListener.onCameraPermissionGranted()
    }
}
