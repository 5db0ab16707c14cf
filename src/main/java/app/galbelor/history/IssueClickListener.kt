package app.galbelor.history

import android.view.View
import app.galbelor.listener.IssueCheckListener
import com.lorvarix.galbelor.database.entity.Issue

/**
 * A tapped check item becomes the checked one, so the next state chosen applies to it.
 */
class IssueClickListener(
    private val adapter: IssueAdapter,
    private val issue: Issue,
    private val listener: IssueCheckListener,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = adapter.issuesStates.indexOfFirst { it.id == issue.issueId }
        if (position < 0) return
        adapter.checkedPosition = position
        adapter.notifyDataSetChanged()
        listener.onIssueSelected(position, issue)
    }
}
