package com.bumptech.glide.manager

import androidx.room.TypeConverter
import com.lorvarix.live_events.database.AppDatabase
import com.lorvarix.live_events.database.entity.CurrentOdometer

/**
 * Room converter of the live-events database: stores CurrentOdometer as Moshi JSON. The app's own class;
 * only its package is named after the image library.
 */
class CurrentOdometerConverter {
    private val adapter get() = AppDatabase.moshi.adapter<CurrentOdometer>(CurrentOdometer::class.java)

    @TypeConverter
    fun toJson(value: CurrentOdometer?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromJson(value: String?): CurrentOdometer? = value?.let { adapter.fromJson(it) }
}
