/*
 * Shows or hides the home screen's privacy widget for each asset settings value, then calls the
 * fragment's setupPrivacyUI. A null value skips everything, including that call.
 */
package app.ui.listeners

import android.view.View
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.home.ui.HomeFragment
import com.lorvarix.usersettings.model.ZenriNixDTO
import kotlinx.coroutines.flow.FlowCollector

internal class DriverAssignmentsEmitter(private val fragment: HomeFragment) : FlowCollector<ZenriNixDTO?> {
    override suspend fun emit(value: ZenriNixDTO?) {
        value?.run {
            if (tempPrivateMode) {
                // The fragment's binding must be set here, because !! throws when it is null.
                fragment.binding!!.privacyWidget.visibility = View.VISIBLE
                // Next-journey-only privacy shows the next-ride text; otherwise the end-of-day
                // text is shown.
                fragment.binding!!.privacyWidget.detailText =
                    if (tempPrivateModeNextJourneyOnly) fragment.getString(R.string.privacy_next_ride) else fragment.getString(R.string.privacy_end_of_day)
            } else {
                fragment.binding!!.privacyWidget.visibility = View.GONE
            }
            fragment.setupPrivacyUI()
        }
    }
}
