/*
 * Room type converters that turn a defect's List<History> into JSON text and back with the shared
 * Moshi instance; null converts to null in both directions.
 */
package app.database.converters

import androidx.room.TypeConverter
import com.lorvarix.galbelor.database.AppDatabase
import com.lorvarix.galbelor.model.History
import com.squareup.moshi.Types

/**
 * Stores a defect's history as Moshi JSON.
 */
class HistoryConverter {
    companion object {
        /**
         * Built on each access; AppDatabase.moshi must be set first, or !! throws
         * NullPointerException.
         */
        private val adapter
            get() = AppDatabase.moshi!!.adapter<List<History>>(
                Types.newParameterizedType(List::class.java, History::class.java)
            )

        @TypeConverter
        @JvmStatic
        fun toString(history: List<History>?): String? = history?.let { adapter.toJson(it) }

        @TypeConverter
        @JvmStatic
        fun fromString(value: String?): List<History>? = value?.let { adapter.fromJson(it) }
    }
}
