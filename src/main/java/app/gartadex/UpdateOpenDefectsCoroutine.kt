/*
 * Asks the repository to update approver emails for a vehicle from a cut-off timestamp, then
 * reloads the open defects only if it reports something added.
 */
package app.gartadex

import java.text.SimpleDateFormat
import java.util.Calendar

suspend fun OpenDefectsViewModel.updateOpenDefects(vehicleId: String) {
    repository.run {
        // last second of the day 31 days ago
        val calendar: Calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -31)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 59)
            set(Calendar.MINUTE, 59)
            set(Calendar.HOUR_OF_DAY, 23)
        }
        // The pattern has no zone, so the cut-off is written in device local time, for example 31
        // days back at 23:59:59.000.
        val calendarAsString = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(calendar.time)

        val added = this.updateApproverEmails(
            vehicleId = vehicleId,
            insertTime = calendarAsString
        )
        if (added) {
            retrieveOpenDefects(vehicleId)
        }
    }
}
