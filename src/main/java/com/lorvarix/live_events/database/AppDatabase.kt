/*
 * Declares the Room database holding the Asset, ColdChain and ChargePoint tables at schema version
 * 7, with the schema exported and a generated migration from version 6. Raising the version
 * therefore needs a matching migration entry. The listed converters let entity fields of dates,
 * instants, UUIDs, enums and the position and odometer types be stored, and DAOs are obtained
 * through the abstract getters.
 */
package com.lorvarix.live_events.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.asset.dao.AssetDao
import app.asset.dao.ChargePointDao
import dates.DateConverter
import enums.EnumConverter
import com.bumptech.glide.manager.CurrentOdometerConverter
import com.bumptech.glide.manager.EntrancePositionConverter
import com.lorvarix.live_events.database.entity.Asset
import com.lorvarix.live_events.database.entity.ChargePoint
import com.lorvarix.live_events.database.entity.ColdChain
import com.squareup.moshi.Moshi
import instants.InstantConverter
import uuids.UuidConverter

@Database(
    entities = [
        Asset::class,
        ColdChain::class,
        ChargePoint::class
    ],
    version = 7,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(6, 7)
    ]
)
@TypeConverters(DateConverter::class, EntrancePositionConverter::class, InstantConverter::class, CurrentOdometerConverter::class, UuidConverter::class, EnumConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun assetDao(): AssetDao
    /**
     * Despite the name coldChainDao, this getter returns the ChargePointDao type.
     */
    abstract fun coldChainDao(): ChargePointDao

    companion object {
        /**
         * It must be assigned before its first read, because reading it unset throws
         * UninitializedPropertyAccessException.
         */
        lateinit var moshi: Moshi
    }
}
