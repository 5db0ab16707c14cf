/*
 * Room converter pair that turns a List<Connector> column into a JSON array and back through the
 * database's shared Moshi; null maps to null without touching the adapter.
 */
package dates

import androidx.room.TypeConverter
import com.lorvarix.live_events.database.AppDatabase
import com.lorvarix.live_events.database.entity.Connector
import com.squareup.moshi.Types

/**
 * Room converter of the live-events database: stores List<Connector> as Moshi JSON.
 */
class DateConverter {
    /**
     * A getter, so the adapter is fetched from AppDatabase.moshi on every call, not held.
     */
    private val adapter get() = AppDatabase.moshi.adapter<List<Connector>>(Types.newParameterizedType(List::class.java, Connector::class.java))

    @TypeConverter
    fun toJson(value: List<Connector>?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromJson(value: String?): List<Connector>? = value?.let { adapter.fromJson(it) }
}
