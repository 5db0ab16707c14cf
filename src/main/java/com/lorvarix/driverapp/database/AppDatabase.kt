package com.lorvarix.driverapp.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.assets.AssetsUsage
import app.assets.dao.AssetUsageDao

/**
 * How often each vehicle was assigned and checked (driver_app_db).
 */
@Database(entities = [AssetsUsage::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun assetUsageDao(): AssetUsageDao
}
