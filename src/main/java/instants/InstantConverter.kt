/*
 * Room converter pair that writes a List<ChannelsDTO> column as a JSON array via the database's
 * Moshi and parses it back; a null value skips the adapter.
 */
package instants

import androidx.room.TypeConverter
import com.lorvarix.live_events.database.AppDatabase
import com.lorvarix.live_events.model.ChannelsDTO
import com.squareup.moshi.Types

/**
 * Room converter of the live-events database: stores List<ChannelsDTO> as Moshi JSON.
 */
class InstantConverter {
    /**
     * The parameterized List type lets Moshi read each element as ChannelsDTO; the adapter is
     * fetched anew on every access.
     */
    private val adapter get() = AppDatabase.moshi.adapter<List<ChannelsDTO>>(Types.newParameterizedType(List::class.java, ChannelsDTO::class.java))

    @TypeConverter
    fun toJson(value: List<ChannelsDTO>?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromJson(value: String?): List<ChannelsDTO>? = value?.let { adapter.fromJson(it) }
}
