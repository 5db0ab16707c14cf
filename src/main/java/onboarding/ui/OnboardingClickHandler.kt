package onboarding.ui

import android.view.View
import app.vehiclecheck.ui.DefectDialogFragment
import app.galbelor.history.PhotoAdditionAdapter
import com.lorvarix.driverapp.onboarding.ui.OnBoardingActivity
import java.io.File

/**
 * kind 0 forwards to OnBoardingActivity; any other value treats target as a DefectDialogFragment,
 * and a mismatched target throws ClassCastException.
 */
internal class OnboardingClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as OnBoardingActivity).handleClick()
            else -> {
                val fragment = target as DefectDialogFragment
                fragment.submitted = true
                // Photos the user removed from the grid are deleted from disk when the defect is
                // saved.
                for (path in (fragment.binding!!.photosGrid.adapter as PhotoAdditionAdapter).deletedPhotoPaths) {
                    File(path).delete()
                }
                fragment.binding!!.commentInput.removeTextChangedListener(fragment.textWatcher)
                // isChecked == true maps a null check state to false.
                fragment.listener.onDefectSaved(
                    fragment.binding!!.commentInput.text.toString(),
                    fragment.isChecked == true,
                    (fragment.binding!!.photosGrid.adapter as PhotoAdditionAdapter).photos
                )
                fragment.dismiss()
            }
        }
    }
}
