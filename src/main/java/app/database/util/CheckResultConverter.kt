package app.database.util

import androidx.room.TypeConverter
import com.lorvarix.galbelor.model.CheckResult

/**
 * Stores a check result by its constant name.
 */
class CheckResultConverter {
    @TypeConverter
    fun fromCheckResult(value: CheckResult): String = value.name

    @TypeConverter
    fun toCheckResult(value: String): CheckResult = CheckResult.valueOf(value)
}
