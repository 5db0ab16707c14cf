/*
 * Turns a PrimaryFuelSource column value into JSON text and back; null stays null in both
 * directions.
 */
package uuids

import androidx.room.TypeConverter
import com.lorvarix.live_events.database.AppDatabase
import com.lorvarix.live_events.database.entity.PrimaryFuelSource

/**
 * Room converter of the live-events database: stores PrimaryFuelSource as Moshi JSON.
 */
class UuidConverter {
    /**
     * A getter, so each conversion asks AppDatabase.moshi for the adapter instead of keeping one.
     */
    private val adapter get() = AppDatabase.moshi.adapter<PrimaryFuelSource>(PrimaryFuelSource::class.java)

    @TypeConverter
    fun toJson(value: PrimaryFuelSource?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromJson(value: String?): PrimaryFuelSource? = value?.let { adapter.fromJson(it) }
}
