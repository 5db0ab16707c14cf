/*
 * Room type converters that store a completed check's item results as JSON text with the shared
 * Moshi instance and read them back.
 */
package app.database.util

import androidx.room.TypeConverter
import com.lorvarix.galbelor.database.AppDatabase
import com.lorvarix.galbelor.model.ChecksRequestDTO
import com.squareup.moshi.Types

/**
 * Stores the item results of a completed check as Moshi JSON.
 */
class StreamUtils {
    companion object {
        /**
         * Built on each access from AppDatabase.moshi, which must already be set or !! throws.
         */
        private val adapter
            get() = AppDatabase.moshi!!.adapter<List<ChecksRequestDTO>>(
                Types.newParameterizedType(List::class.java, ChecksRequestDTO::class.java)
            )

        @TypeConverter
        @JvmStatic
        fun fromChecks(checks: List<ChecksRequestDTO>): String = adapter.toJson(checks)

        @TypeConverter
        @JvmStatic
        fun toChecks(value: String?): List<ChecksRequestDTO> = value?.let { adapter.fromJson(it) }.orEmpty()
    }
}
