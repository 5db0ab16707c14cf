package com.bumptech.glide.manager

import androidx.room.TypeConverter
import com.lorvarix.live_events.database.AppDatabase
import com.lorvarix.live_events.database.entity.EntrancePosition

/**
 * Room converter of the live-events database: stores EntrancePosition as Moshi JSON. The app's own class;
 * only its package is named after the image library.
 */
class EntrancePositionConverter {
    private val adapter get() = AppDatabase.moshi.adapter<EntrancePosition>(EntrancePosition::class.java)

    @TypeConverter
    fun toJson(value: EntrancePosition?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromJson(value: String?): EntrancePosition? = value?.let { adapter.fromJson(it) }
}
