/*
 * Room type converters that turn a List<String> into a JSON array string and back with the shared
 * Moshi instance; StringListConverter delegates here, so both store the same format.
 */
package app.database.converters

import androidx.room.TypeConverter
import com.lorvarix.galbelor.database.AppDatabase
import com.squareup.moshi.Types

/**
 * Stores a list of ids (photo ids, asset tags) as a JSON array.
 */
class PhotoIdsConverter {
    companion object {
        /**
         * Built on each access from AppDatabase.moshi, which must already be set or !! throws.
         */
        private val adapter
            get() = AppDatabase.moshi!!.adapter<List<String>>(
                Types.newParameterizedType(List::class.java, String::class.java)
            )

        @TypeConverter
        @JvmStatic
        fun serialize(ids: List<String>?): String? = ids?.let { adapter.toJson(it) }

        @TypeConverter
        @JvmStatic
        fun deserialize(value: String?): List<String>? = value?.let { adapter.fromJson(it) }
    }
}
