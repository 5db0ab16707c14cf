/*
 * Supplies Room with the concrete database for live vehicle data. The asset, ColdChain and
 * chargepoint tables are created, tracked and cleared from the one createSql list. Two lazily
 * built DAOs serve queries through the connection that is stored when the open helper opens it.
 */
package com.lorvarix.live_events.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import app.asset.dao.AssetDao
import app.asset.dao.AssetDaoImpl
import app.asset.dao.ChargePointDao
import app.asset.dao.ChargePointDaoImpl
import app.database.deleteAllRows
import app.database.roomOpenHelper
import app.database.tableNames

/**
 * The implementation Room.databaseBuilder loads for live_events_db (what room-compiler would
 * generate); the DAOs are the project's own implementations.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * ColdChain is the only table whose key SQLite assigns (INTEGER PRIMARY KEY AUTOINCREMENT),
     * giving each new row a higher id. asset and chargepoint are keyed by the text ids assetId and
     * poolId.
     */
    companion object {
        // Read by RoomDatabase's constructor, before this class's own fields are set.
        val createSql = listOf(
            "CREATE TABLE IF NOT EXISTS `asset` (`assetId` TEXT NOT NULL, `registration` TEXT, `name` TEXT, `groupName` TEXT, `groupId` TEXT, `make` TEXT, `model` TEXT, `status` TEXT, `type` TEXT, `heading` REAL, `longitude` REAL, `latitude` REAL, `formattedAddress` TEXT, `eventType` TEXT, `speed` REAL, `date` TEXT, `privacy` INTEGER, `moved` TEXT, `energyType` TEXT, `electricRangeKm` REAL, `electricRangeKmEstimated` INTEGER, `electricBatteryLevelPercent` REAL, `electricBatteryLevelPercentEstimated` INTEGER, `electricCharging` INTEGER, `electricChargingTimeRemainingMins` REAL, `locationName` TEXT, `assignedVehicleType` TEXT, `currentOdometer` TEXT, `primaryFuelSource` TEXT, `secondaryFuelSource` TEXT, `engineTotalHoursType` TEXT, `engineTotalHours` REAL, PRIMARY KEY(`assetId`))",
            "CREATE TABLE IF NOT EXISTS `ColdChain` (`coldChainId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assetId` TEXT, `eventKey` TEXT, `eventLabel` TEXT, `eventDateTime` TEXT, `channels` TEXT)",
            "CREATE TABLE IF NOT EXISTS `chargepoint` (`poolId` TEXT NOT NULL, `distanceKms` REAL, `name` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `addressCity` TEXT, `addressStreet` TEXT, `addressPostalCode` TEXT, `hasConnectorsAvailable` INTEGER, `brand` TEXT, `connectors` TEXT, `entrancePosition` TEXT, PRIMARY KEY(`poolId`))",
        )
    }
    /**
     * Each DAO is created on its first request and then reused; coldChainDao() returns the
     * ChargePointDaoImpl instance.
     */
    private val assetDao by lazy { AssetDaoImpl(this) }
    private val chargePointDao by lazy { ChargePointDaoImpl(this) }

    /**
     * The opened connection is kept in mDatabase before invalidation tracking starts on it, and
     * createSql is the schema passed in.
     */
    override fun createOpenHelper(config: DatabaseConfiguration) =
        roomOpenHelper(config, 7, createSql) { db ->
            mDatabase = db
            internalInitInvalidationTracker(db)
        }

    /**
     * The empty maps mean no shadow tables or views, and the tracked names are derived from
     * createSql.
     */
    override fun createInvalidationTracker() =
        InvalidationTracker(this, HashMap(), HashMap(), *tableNames(createSql))

    override fun clearAllTables() = deleteAllRows(createSql)

    override fun assetDao(): AssetDao = assetDao

    override fun coldChainDao(): ChargePointDao = chargePointDao
}
