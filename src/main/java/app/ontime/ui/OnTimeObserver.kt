/*
 * Handles a change of the selected job id by storing it on the activity and showing that job's
 * details. In a two-pane layout it replaces the details fragment, passing the id as "id", and then
 * opens the sliding pane. Otherwise it hands the id to the activity's own navigation.
 */
package app.ontime.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import app.util2.isTwoPane
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.ontime.ui.OnTimeActivity

class OnTimeObserver(private val activity: OnTimeActivity) : Observer<String?> {
    override fun onChanged(jobId: String?) {
        activity.selectedJobId = jobId

        if (isTwoPane(activity)) {
            activity.supportFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                replace(R.id.jobDetailsContainer, OnTimeJobDetailsFragment::class.java, bundleOf("id" to jobId), null)

                // The fade is used only when the pane is already open. A closed pane is revealed
                // by the open() call below.
                if ((activity.binding.slidingPaneLayout as SlidingPaneLayout).isOpen) {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                }
            }.commit()

            (activity.binding.slidingPaneLayout as SlidingPaneLayout).open()
        } else {
            activity.openJobDetails(jobId)
        }
    }
}
