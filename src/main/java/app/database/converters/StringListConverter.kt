package app.database.converters

import androidx.room.TypeConverter

/**
 * Stores a list of strings as JSON text, the same format as [PhotoIdsConverter].
 */
class StringListConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromStringList(list: List<String>?): String? = PhotoIdsConverter.serialize(list)

        @TypeConverter
        @JvmStatic
        fun toStringList(value: String?): List<String>? = PhotoIdsConverter.deserialize(value)
    }
}
