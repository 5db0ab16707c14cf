package app.ontime.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.lorvarix.driverapp.R

/**
 * A job's start against its planned window, as Home's job widget shows it, with the text colour
 * it takes.
 */
enum class OnTimeStatus(@StringRes val displayName: Int, @ColorRes private val colorCode: Int) {
    ON_TIME(R.string.ontime_status_on_time, R.color.ui_success),
    START_LATE(R.string.ontime_status_start_late, R.color.tachograph_red),
    START_EARLY(R.string.ontime_status_start_early, R.color.ui_warning),
    LATE(R.string.ontime_status_late, R.color.tachograph_red);

    @ColorRes
    fun timeStatusColorCode(): Int = colorCode
}
