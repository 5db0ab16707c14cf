/*
 * One click listener serves two screens, chosen by kind: 0 forwards to
 * OnBoardingActivity.handleClick, and any other value confirms a defect in DefectDialogFragment
 * and dismisses it.
 */
package onboarding.ui

import android.view.View
import app.vehiclecheck.ui.DefectDialogFragment
import app.galbelor.history.PhotoGridAdapter
import com.lorvarix.driverapp.onboarding.ui.OnBoardingActivity
import java.io.File

internal class OnboardingClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as OnBoardingActivity).handleClick()
            else -> {
                // target has to match kind, or this cast throws ClassCastException.
                val fragment = target as DefectDialogFragment
                fragment.saved = true
                // Deletes the files listed in photoPaths before confirming, while the adapter's
                // photos list is still passed on.
                for (path in (fragment.binding.photos.adapter as PhotoGridAdapter).photoPaths) {
                    File(path).delete()
                }
                fragment.binding.description.removeTextChangedListener(fragment.descriptionWatcher)
                // A null nonRoadWorthy is reported as false.
                fragment.listener.onDefectConfirmed(
                    fragment.binding.description.text.toString(),
                    fragment.nonRoadWorthy == true,
                    (fragment.binding.photos.adapter as PhotoGridAdapter).photos
                )
                fragment.dismiss()
            }
        }
    }
}
