package app.galbelor.listener

import com.lorvarix.galbelor.database.entity.Issue

/**
 * Follows the check list: which item is checked now, when every item is answered, and which row
 * to scroll to.
 */
interface IssueCheckListener {
    fun onIssueSelected(position: Int, issue: Issue)

    fun onSaveContinueShown()

    fun onScrollRequested(position: Int)
}
