/*
 * Drives a vehicle check list in a RecyclerView. Issues with an empty issueId are category
 * headings, those typed "timelimit" are timed-check notes, and the rest are answerable checks.
 * Each answerable check gets an IssueState in issuesStates, and checkedPosition indexes that list,
 * not the issues list. setIssueState records an answer on the selected state, then moves the
 * selection to the next unanswered state, wrapping through selectNextUnanswered, and reports
 * scroll and selection through IssueCheckListener with the matching adapter position.
 * onBindViewHolder reads those states to choose each row's icon, colour, photos and layout.
 */
package app.galbelor.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RowIssueCategoryBinding
import app.databinding.RowIssueTimelimitBinding
import app.util.formatTimestampUtc
import app.viewbinding.PhotosRowBinding
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.galbelor.model.IssueDefects
import com.lorvarix.driverapp.galbelor.model.IssueState
import app.galbelor.listener.IssueCheckListener
import com.lorvarix.galbelor.database.entity.Issue
import java.io.File

class IssueAdapter(
	val issues: List<Issue>,
	private val listener: IssueCheckListener,
) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Index into issuesStates, not into issues: with issues [heading, A, B] the states are [A, B],
	 * so 0 means A, which sits at adapter position 1.
	 */
	var checkedPosition = 0
	var issuesStates = ArrayList<IssueState>()

	/**
	 * Builds one state per check and skips headings; the !! calls throw if an issue's issueId or
	 * description is null. checkedPosition is still 0 here, so isSelected is true for every entry,
	 * and timeStamp starts as the issue's description.
	 */
	init {
		for (issue in issues) {
			if (issue.issueId!!.isNotEmpty()) {

				issuesStates.add(IssueState(
					id = issue.issueId!!,
					title = issue.name?:"",
					state = "",
					isSelected = checkedPosition == 0,
					timeStamp = issue.description!!,
					issueDefects = IssueDefects()
				))
			}
		}
	}

	/**
	 * Answers the selected check by stamping it with the current UTC time and storing state, with
	 * null stored as empty, which counts as unanswered. With clear, it also deletes the photo
	 * files from disk and resets the defect description and the roadworthiness flag.
	 */
	fun setIssueState(state: String?, clear: Boolean = false) {
		issuesStates[checkedPosition].timeStamp = formatTimestampUtc(System.currentTimeMillis())
		issuesStates[checkedPosition].state = state ?: ""

		if (clear){
			val photos = issuesStates[checkedPosition].issueDefects.photos
			for (photo in photos) {
				File(photo).delete()
			}
			issuesStates[checkedPosition].issueDefects.photos = ArrayList()
			issuesStates[checkedPosition].issueDefects.description = ""
			issuesStates[checkedPosition].isNonRoadWorthy = false
		}

		notifyDataSetChanged()
		var hasMore = false

		// Searches only after the current position first, so with states [answered, selected,
		// empty, empty] the selection moves from 1 to 2. The inner loop maps the state id back to
		// its adapter position for the listener calls.
		for (i in checkedPosition + 1 until issuesStates.size) {
			val issueState = issuesStates[i]
			if (issueState.state.isEmpty()) {
				val currentIssueId = issueState.id
				checkedPosition = i
				hasMore = true
				for (j in issues.indices) {
					if (issues[j].issueId == currentIssueId) {
						listener.onScrollRequested(j)
						listener.onIssueSelected(checkedPosition, issues[j])
						break
					}
				}
				break
			}
		}

		// Nothing unanswered lies after the selection, so the search starts again from index 0.
		if (!hasMore) {
			selectNextUnanswered()
		}
	}

	/**
	 * Selects the first unanswered state from index 0 and returns false. If every state is
	 * answered, or there are none, checkedPosition is left unchanged, onSaveContinueShown is
	 * called and true is returned.
	 */
	fun selectNextUnanswered(): Boolean {
		var all = true

		for (i in 0 until issuesStates.size) {
			val issueState = issuesStates[i]
			if (issueState.state.isEmpty()) {
				all = false
				val currentIssueId = issueState.id
				checkedPosition = i
				for (j in issues.indices) {

					if (issues[j].issueId == currentIssueId) {
						listener.onScrollRequested(j)
						listener.onIssueSelected(checkedPosition, issues[j])
						break
					}
				}
				break
			}
		}

		notifyDataSetChanged()

		if (all) {
			listener.onSaveContinueShown()
		}

		return all
	}


	/**
	 * Throws when issuesStates is empty, as it is for a list that holds only headings.
	 */
	val checkedIssueState: IssueState get() {
		return issuesStates[checkedPosition]
	}

	override fun getItemCount(): Int {
		return issues.size
	}

	/**
	 * The timelimit test runs first, so a timed note is type 3 even when its id is empty.
	 * Otherwise an empty id means a heading (0) and anything else means a check (1). A null
	 * issueId throws.
	 */
	override fun getItemViewType(position: Int): Int {
		return if (issues[position].type == "timelimit") {
			3
		} else if (issues[position].issueId!!.isEmpty()) { //category
			0
		} else {
			1
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			0, 3 -> {
				if (viewType == 0) {
					val binding = RowIssueCategoryBinding.inflate(
						LayoutInflater.from(parent.context),
						null, false);
					CategoryViewHolder(binding)
				} else {
					val binding = RowIssueTimelimitBinding.inflate(
						LayoutInflater.from(parent.context), parent, false
					)
					TimeLimitViewHolder(binding)
				}
			}
			else -> {
				val view: View =
					LayoutInflater.from(parent.context).inflate(R.layout.item_vehicle_check_row,  parent, false)
				val binding: PhotosRowBinding = PhotosRowBinding.bind(view)
				IssueViewHolder(binding)
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder.itemViewType) {
			1 -> {
				val vh = holder as IssueViewHolder
				val issue = issues[position]
				val issueClickPosition = checkedPosition
				val listener = listener
				// Only the selected check shows its description line; the defect branch below
				// shows it again for rows with a defect.
				if (issuesStates[issueClickPosition].id == issue.issueId) {
					vh.binding.titleView.visibility = View.VISIBLE
					vh.binding.descriptionView.setTextColor(ContextCompat.getColor(vh.binding.root.context, R.color.ui_onCriticalContainer));
				} else {
					vh.binding.titleView.visibility = View.GONE
				}
				vh.binding.descriptionView.text = issue.name
				vh.binding.titleView.text = issue.description
				for (j in issuesStates.indices) {
					if (issuesStates[j].id == issue.issueId!!) {
						val context = vh.binding.root.context;
						val state = issuesStates[j].state;
						// Determine the drawable resource based on the state
						val imageResId = when (state) {
							context.getString(R.string.vch_defect_select_state_defect) -> {
								R.drawable.ic_vch_state_defect_found
							}

							context.getString(R.string.vch_defect_select_state_na) -> {
								R.drawable.ic_vch_state_not_applicable
							}

							context.getString(R.string.vch_defect_select_state_good) -> {
								R.drawable.ic_vch_state_good_condition
							}

							else -> {
								R.drawable.ic_vch_stateless
							}
						}
// Set the image resource for the icon view
						vh.binding.iconView.setImageResource(imageResId)
						// Unanswered checks other than the selected one are greyed out, and the
						// selected unanswered check gets the active stateless icon.
						if ((issuesStates[j].state.isEmpty() && checkedPosition != j)) {
							vh.binding.descriptionView.setTextColor(ContextCompat.getColor(vh.binding.root.context, R.color.ui_onSurface3));
						} else {
							vh.binding.descriptionView.setTextColor(ContextCompat.getColor(vh.binding.root.context, R.color.ui_onCriticalContainer));
							if (imageResId == R.drawable.ic_vch_stateless) {
								vh.binding.iconView.setImageResource(R.drawable.ic_vch_stateless_active)
							}
						}

						// Defect rows show their photos as a read-only preview grid and replace
						// the description line with the defect description, placed under the name
						// and aligned to the parent start. Other rows put that line beside the
						// icon. Both branches reset the constraints because holders are reused
						// between rows.
						if (imageResId == R.drawable.ic_vch_state_defect_found) {
							if(issuesStates[j].issueDefects.photos.isEmpty()){
								vh.binding.photos.visibility = View.GONE
							}
							else{
								vh.binding.photos.visibility = View.VISIBLE
								val adapter = PhotoGridAdapter(vh.binding.photos.context,
									null, null, true)
								vh.binding.photos.adapter = adapter
								adapter.updatePhotos(issuesStates[j].issueDefects.photos)
							}

							vh.binding.titleView.text = issuesStates[j].issueDefects.description
							val params = vh.binding.titleView.layoutParams as ConstraintLayout.LayoutParams
							params.startToEnd = ConstraintLayout.LayoutParams.UNSET;
							params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
							params.topToBottom = vh.binding.descriptionView.id
							vh.binding.titleView.layoutParams = params
							vh.binding.titleView.visibility = View.VISIBLE
						} else {
							vh.binding.photos.visibility = View.GONE
							val params = vh.binding.titleView.layoutParams as ConstraintLayout.LayoutParams
							params.startToEnd = vh.binding.iconView.id;
							params.startToStart = ConstraintLayout.LayoutParams.UNSET
							params.topToBottom = vh.binding.descriptionView.id
							vh.binding.titleView.layoutParams = params
						}

						break
					}

				}

				vh.binding.wrapper.setOnClickListener(IssueClickListener(this, issue, listener));
			}

			0 -> {
				val category = holder as CategoryViewHolder
				val issue = issues[position]
				category.binding.titleView.text = issue.name
			}

			// Fills the timed-check explanation string with the issue's name.
			3 -> {
				val vh = holder as TimeLimitViewHolder
				val issue = issues[position]
				vh.binding.description.text =
					vh.binding.description.context.getString(R.string.vch_timed_check_explanation,
						issue.name)
			}
		}
	}

	inner class IssueViewHolder(val binding: PhotosRowBinding) : RecyclerView.ViewHolder(binding.root)

	inner class CategoryViewHolder(val binding: RowIssueCategoryBinding) : RecyclerView.ViewHolder(binding.root)

	inner class TimeLimitViewHolder(val binding: RowIssueTimelimitBinding) :
		RecyclerView.ViewHolder(binding.root)
}

/** The check list's adapter, under the name the check screens use. */
typealias VehicleCheckAdapter = IssueAdapter
