package app.status

import androidx.annotation.StringRes
import com.lorvarix.driverapp.R

/**
 * A job status as the driver reads it; UNDEFINED when the status is unknown.
 */
enum class StatusValue(@StringRes val onTimeStatusResource: Int) {
    NEW(R.string.job_status_new),
    ASSIGNED(R.string.job_status_assigned),
    RECEIVED(R.string.job_status_received),
    ACCEPTED(R.string.job_status_accepted),
    IN_PROGRESS(R.string.job_status_in_progress),
    VISITED(R.string.job_status_visited),
    INCOMPLETE(R.string.job_status_incomplete),
    CANCELLED(R.string.job_status_cancelled),
    MISSED(R.string.job_status_missed),
    UNDEFINED(R.string.job_status_undefined),
}
