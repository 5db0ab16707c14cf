/*
 * Handles a section choice by scrolling the fragment's check list to the matching issue and moving
 * the adapter's selected state to the next issue's entry.
 */
package app.galbelor.thumbnails

import androidx.recyclerview.widget.LinearLayoutManager
import app.galbelor.history.VehicleCheckAdapter
import callbacks.SectionSelectedListener
import com.lorvarix.driverapp.galbelor.ui.GalbeLorFragment

internal class IssueScrollCallback(val fragment: GalbeLorFragment) : SectionSelectedListener {
    // Scrolls to the first issue with the given name and selects the state of the issue after it.
    override fun onSectionSelected(sectionPosition: Int, label: String?) {
        val adapter = fragment.binding!!.recyclerView.adapter as VehicleCheckAdapter
        // nItems is the matched issue's index, and a label matching no issue leaves the list
        // untouched.
        for ((nItems, issue) in adapter.issues.withIndex())
            if (issue.name == label) {
                (fragment.binding!!.recyclerView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(nItems, 0)
                // Skips selection when the match is the last issue: with 5 issues and a match at
                // index 4, index 5 does not exist.
                if (adapter.issues.size > nItems + 1) {
                    val id = adapter.issues[nItems + 1]
                    for ((position, state) in adapter.issuesStates.withIndex())
                        // If no state carries that id, checkedPosition keeps its old value and
                        // nothing is refreshed.
                        if (state.id == id.issueId) {
                            adapter.checkedPosition = position
                            adapter.notifyDataSetChanged()
                            break
                        }
                }
                return
            }
    }

}
