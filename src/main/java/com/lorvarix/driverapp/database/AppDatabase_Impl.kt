package com.lorvarix.driverapp.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import app.assets.dao.AssetUsageDao
import app.assets.dao.AssetUsageDao2
import app.database.deleteAllRows
import app.database.roomOpenHelper
import app.database.tableNames

/**
 * The implementation Room.databaseBuilder loads for driver_app_db (what room-compiler would
 * generate); the DAO is the project's own implementation.
 */
class AppDatabase_Impl : AppDatabase() {
    companion object {
        // Read by RoomDatabase's constructor, before this class's own fields are set.
        val createSql = listOf(
            "CREATE TABLE IF NOT EXISTS `assets_usage` (`id` TEXT NOT NULL, `name` TEXT, `registration` TEXT, `type` TEXT, `countVCH` INTEGER NOT NULL, `lastDateVCH` TEXT, `countAssign` INTEGER NOT NULL, `lastDateAssign` TEXT, `isUntracked` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        )
    }
    private val assetUsageDao by lazy { AssetUsageDao2(this) }

    override fun createOpenHelper(config: DatabaseConfiguration) =
        roomOpenHelper(config, 1, createSql) { db ->
            mDatabase = db
            internalInitInvalidationTracker(db)
        }

    override fun createInvalidationTracker() =
        InvalidationTracker(this, HashMap(), HashMap(), *tableNames(createSql))

    override fun clearAllTables() = deleteAllRows(createSql)

    override fun assetUsageDao(): AssetUsageDao = assetUsageDao
}
