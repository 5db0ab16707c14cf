package api.input

import com.apollographql.apollo.api.Input
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Job filters the job lists send.
 */
object ScheduleFilters {
    /** Today's jobs: scheduled from this local midnight up to the next, as UTC AWSDateTime text. */
    fun default(): ScheduleFilterInput {
        // The literal 'Z' is only correct because the formatter's zone is set to UTC on the next
        // line; Locale.UK fixes the digits and separators whatever the device language.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // Calendar.getInstance uses the device zone, so midnight here is local; in a zone one hour
        // ahead of UTC it formats as 23:00:00.000 of the previous UTC day.
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Adding one day rolls over month and year ends; across a daylight-saving change the span
        // is 23 or 25 hours, not 24.
        val end = (start.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        // The start time goes in the fifth argument and the end time in the eighth; the other
        // eight are left absent so they are not sent.
        val today = StringFilterInput(
            Input.absent(), Input.absent(), Input.absent(), Input.absent(),
            Input.fromNullable(format.format(start.time)), Input.absent(), Input.absent(),
            Input.fromNullable(format.format(end.time)), Input.absent(), Input.absent()
        )
        return ScheduleFilterInput(
            Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(),
            Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.fromNullable(today)
        )
    }
}
