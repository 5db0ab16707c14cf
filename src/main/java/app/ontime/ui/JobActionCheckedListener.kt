/*
 * Reacts to a choice in the job-action sheet's radio group by storing the matching JobAction on
 * the sheet, rewriting the description with the job title in bold, and marking the driver-notes
 * heading as required when that action demands a note. It needs the sheet's binding to be present,
 * so it only works while the sheet's view exists, and it needs each button's id to be its 1-based
 * position in the group.
 */
package app.ontime.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.get
import app.analytics.Logger
import app.attachment.JobResult
import app.jobs.JobAction
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.ontime.ui.OnTimeJobActionBottomSheetFragment

class JobActionCheckedListener(
private val job: JobResult,
private val sheet: OnTimeJobActionBottomSheetFragment,
private val possibleActions: List<JobAction>
): RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The checked id minus one is used as a child index here and as the index into
        // possibleActions, so button id 1 maps to child 0 and action 0.
        val selectedWorkflowName: String = (group!![checkedId - 1] as RadioButton).text.toString()
        val descriptionPrefix = "$selectedWorkflowName ${job.title}"
        sheet.jobAction = possibleActions[checkedId - 1]
        with(sheet.binding!!) {
            jobDescriptionAction.text =
                SpannableStringBuilder(descriptionPrefix).apply {
                    // The bold span covers only the title at the end of the prefix: action
                    // "Deliver" and title "Box" give "Deliver Box", length 11, so the span runs
                    // from 8 to 11.
                    TextAppearanceSpan(
                        sheet.requireContext(), R.style.textHighlightStyleBold
                    ).also { highlight ->
                        val jobNameLength = job.title?.length ?: 0
                        setSpan(
                            highlight,
                            descriptionPrefix.length - jobNameLength,
                            descriptionPrefix.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            // A null action or null flag counts as not mandatory, because the test below checks
            // for true explicitly.
            val noteIsMandatory: Boolean? = sheet.jobAction?.isNoteMandatory
            Logger.LogPrinter.debug(
                "AWS_tag",
                "changed job action radio group to ${
                    (group[checkedId - 1] as RadioButton).text
                } $checkedId and note is mandatory? $noteIsMandatory"
            )
            if (noteIsMandatory == true) {
                // A mandatory note is shown with a leading asterisk and the colour set just below;
                // the else branch restores the plain heading and primary text colour.
                driverNotesTitle.text = "* ${sheet.getString(R.string.ontime_driver_notes)}"
                driverNotesTitle.setTextColor(
                    ContextCompat.getColor(
                        sheet.requireContext(),
                        R.color.progress_discharge_below_20
                    )
                )
            } else {
                driverNotesTitle.text = sheet.getString(R.string.ontime_driver_notes)
                driverNotesTitle.setTextColor(
                    ContextCompat.getColor(
                        sheet.requireContext(),
                        R.color.app_text_primary
                    )
                )
            }
        }

    }
}
