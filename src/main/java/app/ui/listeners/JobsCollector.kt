/*
 * Collects the active job list from the sync singleton's flow and draws the first job into the
 * home screen's on-time widget: its title, start window, duration, a location click handler and a
 * status label with a colour. With an actual start, the status comes from comparing it with the
 * start window and the scheduled start. Without one, it comes from the job state, the ETA and the
 * current time. OnTimeInterval.interval is written in each branch that yields a late, early or
 * start-late status, and it is read afterwards when the label is built. An empty list hides the
 * widget and the progress counter.
 */
package app.ui.listeners

import app.analytics.Logger
import app.util.formatTimeDifference
import app.util.parseOffsetDateTime
import app.util.toHourMinute
import app.coroutines.OnTimeInterval
import app.status.StatusValue
import app.ontime.model.OnTimeStatus
import app.attachment.JobResult
import app.widget.click.WidgetAddressClickListener
import app.widget.click.WidgetCoordinatesClickListener
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.home.ui.HomeFragment
import com.lorvarix.mobileuicomponentsandroid.widget.CountProgressWidget
import kotlinx.coroutines.flow.FlowCollector
import java.time.OffsetDateTime

class JobsCollector(private val fragment: HomeFragment) {

	/**
	 * Suspends the calling coroutine until the flow completes or the coroutine is cancelled, and
	 * passes each emitted list to one JobsHandler.
	 */
	suspend fun start() {
		val jobFlow = sync.OnTimeSync.getInstance().activeJobsFlow
		jobFlow.collect(JobsHandler(fragment))
	}

	private class JobsHandler(private val fragment: HomeFragment) : FlowCollector<List<JobResult>> {
		override suspend fun emit(jobList: List<JobResult>) {
			Logger.LogPrinter.debug("Refresh", "=- HomeFragment collected ${jobList.size} jobs for driver: ${jobList.joinToString(", ") { it.title.orEmpty() }}")
			if (jobList.isNotEmpty()) {
				Logger.LogPrinter.verbose("Refresh", "displayJobWidget")
				// Only the first job is shown; the whole list counts only toward the progress
				// total further down.
				val job = jobList[0]
				val earliestStart = job.earliestStartDateTime
				val latestStart = job.latestStartDateTime
				// A missing or blank bound becomes an empty string, so with only an earliest start
				// the window text keeps the " - " separator with nothing after it.
				val earliestStartTime = if (!earliestStart.isNullOrBlank()) earliestStart.toHourMinute() else ""
				val latestStartTime = if (!latestStart.isNullOrBlank()) latestStart.toHourMinute() else ""
				val timeWindow = earliestStartTime.plus(" - ").plus(latestStartTime)
				val taskTypeName = job.title.orEmpty()
				val rawTimeWindow = timeWindow.orEmpty()
				val duration = job.jobDuration.orEmpty()
				val latitude = job.location?.fragments?.locationResult?.lat
				val longitude = job.location?.fragments?.locationResult?.lng
				val address = job.address
				// binding!! throws if the fragment's binding is null when an emission arrives.
				with(fragment.binding!!.onTimeWidget) {
					title.text = taskTypeName
					// The subtitle is cleared on every emission, so text left from an earlier job
					// does not stay.
					subtitle.text = ""
					arrivalText.text = rawTimeWindow
					durationText.text = duration
					// Coordinates win over the address. If neither is present, no new listener is
					// set and the location view keeps whatever listener it had.
					if (latitude != null && longitude != null) {
						locationView.setOnClickListener(WidgetCoordinatesClickListener(this, latitude, longitude))
					} else if (!address.isNullOrEmpty()) {
						locationView.setOnClickListener(WidgetAddressClickListener(this, address))
					}
				}
				val actualStart = job.actualStart
				val scheduledStart = job.scheduledStart
				val onTimeStatusState: OnTimeStatus? = if (!actualStart.isNullOrBlank()) {
					if (!scheduledStart.isNullOrBlank()) {
						val actualStartDate = actualStart.parseOffsetDateTime()
						val scheduledStartDate = scheduledStart.parseOffsetDateTime()
						// The bounds are strict, so an actual start exactly on either bound is not
						// inside the window and falls through to the scheduled-start comparison.
						if (!earliestStart.isNullOrBlank() && !latestStart.isNullOrBlank() && earliestStart.parseOffsetDateTime().isBefore(
								actualStartDate
							) && actualStartDate.isBefore(latestStart.parseOffsetDateTime())
						) {
							OnTimeStatus.ON_TIME
						} else {
							// Example: window 08:00–09:10, scheduled 09:00, actual 09:20 gives
							// outside the window, then after the scheduled start, so START_LATE
							// with the interval taken from 09:20 against 09:00.
							when {
								actualStartDate.isAfter(scheduledStartDate) -> {
									OnTimeInterval.interval = formatTimeDifference(actualStartDate, scheduledStartDate)
									OnTimeStatus.START_LATE
								}

								actualStartDate.isBefore(scheduledStartDate) -> {
									OnTimeInterval.interval = formatTimeDifference(actualStartDate, scheduledStartDate)
									OnTimeStatus.START_EARLY
								}

								// Both strict comparisons were false, so the instants are equal
								// here.
								actualStartDate.isEqual(scheduledStartDate) -> OnTimeStatus.ON_TIME
								else -> null
							}
						}
					} else {
						// An actual start with no scheduled start yields no status, which leaves
						// the label untouched.
						null
					}
				} else {

					// No actual start yet: derive the status from the job state, the ETA and the start window
					val expectedStatuses = arrayOf(StatusValue.ASSIGNED, StatusValue.RECEIVED, StatusValue.ACCEPTED)
					// The statuses are compared by name, so a null job status counts as not
					// assigned.
					val isJobAssigned: Boolean = expectedStatuses.any { it.name == job.status?.name }
					val estimatedTimeOfArrival: String? = job.eta
					// This applies only to assigned, received or accepted jobs that have both an
					// ETA and a latest start.
					val isETALateForTask: Boolean =
						isJobAssigned && !estimatedTimeOfArrival.isNullOrBlank() && !latestStart.isNullOrBlank() && estimatedTimeOfArrival.parseOffsetDateTime().isAfter(
							latestStart.parseOffsetDateTime()
						)
					// The first matching branch wins. Example: an assigned job with ETA 10:00,
					// latest start 10:30 and now 10:40 matches no branch and gets no status.
					when {
						isETALateForTask -> {
							OnTimeInterval.interval = formatTimeDifference(estimatedTimeOfArrival!!.parseOffsetDateTime(), latestStart!!.parseOffsetDateTime())
							OnTimeStatus.LATE
						}

						(!isJobAssigned || estimatedTimeOfArrival.isNullOrBlank()) && !latestStart.isNullOrBlank() && OffsetDateTime.now()
							.isAfter(latestStart.parseOffsetDateTime()) -> {
							// Reached when the ETA check could not apply and the current time is
							// past the latest start. The interval is measured from now.
							OnTimeInterval.interval = formatTimeDifference(OffsetDateTime.now(), latestStart.parseOffsetDateTime())
							OnTimeStatus.START_LATE
						}

						// Only used when there is no latest start. Before the scheduled start, no
						// status results.
						latestStart.isNullOrBlank() && !scheduledStart.isNullOrBlank() -> {
							val currentTime = OffsetDateTime.now()
							val scheduledStartDate = scheduledStart.parseOffsetDateTime()
							if (currentTime.isAfter(scheduledStartDate)) {
								OnTimeInterval.interval = formatTimeDifference(currentTime, scheduledStartDate)
								OnTimeStatus.START_LATE
							} else {
								null
							}
						}

						else -> null
					}
				}

				// A null status leaves the label's text and colour as they were.
				onTimeStatusState?.also { state ->
					when (state) {
						OnTimeStatus.ON_TIME -> {
							with(fragment) { binding!!.onTimeWidget.onTimeStatusWidget?.text = getString(state.displayName) }
						}

						// The label combines the interval written above with the status name
						// through the ontime_interval format string.
						OnTimeStatus.START_LATE,
						OnTimeStatus.START_EARLY,
						OnTimeStatus.LATE, -> {
							with(fragment) {
								binding!!.onTimeWidget.onTimeStatusWidget?.text =
									resources.getString(R.string.ontime_interval, OnTimeInterval.interval, getString(state.displayName))
							}
						}

						else -> {

						}
					}
					// The colour is set for every non-null status, including those that skip the
					// text update.
					fragment.binding!!.onTimeWidget.onTimeStatusWidget?.setTextColor(ContextCompat.getColor(fragment.requireContext(), state.timeStatusColorCode()))
				}

				// The widget is shown and its click listener is attached again on every non-empty
				// emission.
				fragment.binding!!.onTimeWidget.isVisible = true
				fragment.binding!!.onTimeWidget.setOnClickListener(OnTimeClickListener(fragment))

				// The completed count is always 0 here, and the total is the full list size, e.g.
				// "0/3" for three jobs.
				CountProgressWidget.updateCounts(fragment.binding!!.onTimeProgressUpdate, "0/${jobList.size}", fragment.getString(R.string.on_time_jobs_completed_overview))
				fragment.binding!!.onTimeProgressUpdate.isVisible = true
			} else {
				Logger.LogPrinter.verbose("Refresh", "ontime collection - no jobs")
				Logger.LogPrinter.verbose("Refresh", "hideJobWidget")
				// No jobs: both the widget and the counter are hidden.
				fragment.binding!!.onTimeWidget.isVisible = false
				fragment.binding!!.onTimeProgressUpdate.isVisible = false
			}
		}
	}
}
