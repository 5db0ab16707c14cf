/*
 * Room converter pair storing a SecondaryFuelSource column as JSON through the database's shared
 * Moshi; null passes through as null both ways.
 */
package enums

import androidx.room.TypeConverter
import com.lorvarix.live_events.database.AppDatabase
import com.lorvarix.live_events.database.entity.SecondaryFuelSource

/**
 * Room converter of the live-events database: stores SecondaryFuelSource as Moshi JSON.
 */
class EnumConverter {
    /**
     * Looked up from AppDatabase.moshi on each access rather than cached.
     */
    private val adapter get() = AppDatabase.moshi.adapter<SecondaryFuelSource>(SecondaryFuelSource::class.java)

    @TypeConverter
    fun toJson(value: SecondaryFuelSource?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromJson(value: String?): SecondaryFuelSource? = value?.let { adapter.fromJson(it) }
}
