/*
 * Supplies Room with the concrete database for the vehicle-check data. Ten CREATE TABLE statements
 * in createSql drive table creation, invalidation tracking and clearing alike, and each DAO getter
 * hands out one lazily built instance tied to this database. Room calls createInvalidationTracker
 * while the base class is being constructed, and createOpenHelper when the builder initialises the
 * database. The open callback then stores the connection and starts tracking, after which DAO
 * queries can run.
 */
package com.lorvarix.galbelor.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import app.database.deleteAllRows
import app.database.generated.AssetDao
import app.database.generated.AssetDao2
import app.database.generated.CheckDao
import app.database.generated.DefectDao
import app.database.generated.DefectDaoImpl
import app.database.generated.VehicleCheckDaoImpl
import app.database.roomOpenHelper
import app.database.tableNames

/**
 * The implementation Room.databaseBuilder loads for vehicle_checks_db (what room-compiler would
 * generate); the DAOs are the project's own implementations.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * The list lives in the companion because RoomDatabase's constructor calls
     * createInvalidationTracker, which reads it, before any instance property of this subclass has
     * been initialised.
     */
    companion object {
        /**
         * Composite keys set row identity. completed_checks and submitted_checks hold one row per
         * assetId, checkTemplateId and submittedDate, so the same check sent at two times gives
         * two rows. photos_to_upload adds issueId, giving one row per issue of a submission.
         * AssetCrossRef keys each id and vehicleCheckListId pair.
         */
        val createSql = listOf(
        "CREATE TABLE IF NOT EXISTS `asset` (`id` TEXT NOT NULL, `defaultDriverId` TEXT, `groupId` TEXT, `groupName` TEXT, `make` TEXT, `model` TEXT, `name` TEXT, `registration` TEXT, `status` TEXT, `tags` TEXT, `untrackedVehicle` INTEGER, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `defects` (`itemId` TEXT NOT NULL, `defectiveVehicleId` TEXT NOT NULL, `category` TEXT NOT NULL, `closeableByDriver` INTEGER, `critical` INTEGER, `description` TEXT, `history` TEXT, `issueDescription` TEXT, `issueTopic` TEXT, `status` TEXT, `submittedDate` TEXT, `photoIds` TEXT, PRIMARY KEY(`itemId`))",
        "CREATE TABLE IF NOT EXISTS `vehicle_checks` (`vehicleCheckListId` TEXT NOT NULL, `checkListType` TEXT, `createdBy` TEXT, `customerId` TEXT, `checkListDefault` INTEGER, `lastModifiedDate` TEXT, `minimumDuration` TEXT, `name` TEXT, `notes` TEXT, `vehicleType` TEXT, PRIMARY KEY(`vehicleCheckListId`))",
        "CREATE TABLE IF NOT EXISTS `checklists` (`checkListId` TEXT NOT NULL, `topic` TEXT, `vehicleCheckListCreatorId` TEXT, PRIMARY KEY(`checkListId`))",
        "CREATE TABLE IF NOT EXISTS `issue` (`description` TEXT, `issueId` TEXT NOT NULL, `name` TEXT, `priority` TEXT, `type` TEXT, `checkListIssueCreatorId` TEXT, PRIMARY KEY(`issueId`))",
        "CREATE TABLE IF NOT EXISTS `AssetCrossRef` (`id` TEXT NOT NULL, `vehicleCheckListId` TEXT NOT NULL, PRIMARY KEY(`id`, `vehicleCheckListId`))",
        "CREATE TABLE IF NOT EXISTS `vehicle` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `completed_checks` (`assetId` TEXT NOT NULL, `checkResult` TEXT NOT NULL, `checkTemplateId` TEXT NOT NULL, `checkTemplateName` TEXT, `checkedBy` TEXT, `checks` TEXT NOT NULL, `cleanliness` INTEGER, `latitude` REAL, `longitude` REAL, `odometer` INTEGER, `phoneNumber` TEXT, `submittedDate` TEXT NOT NULL, `success` INTEGER, `untrackedVehicle` INTEGER, `vehicleType` TEXT, `note` TEXT, `recipient` TEXT, `units` TEXT, PRIMARY KEY(`assetId`, `checkTemplateId`, `submittedDate`))",
        "CREATE TABLE IF NOT EXISTS `submitted_checks` (`assetId` TEXT NOT NULL, `checkTemplateId` TEXT NOT NULL, `submittedDate` TEXT NOT NULL, PRIMARY KEY(`assetId`, `checkTemplateId`, `submittedDate`))",
        "CREATE TABLE IF NOT EXISTS `photos_to_upload` (`assetId` TEXT NOT NULL, `checkTemplateId` TEXT NOT NULL, `submittedDate` TEXT NOT NULL, `issueId` TEXT NOT NULL, `photoIds` TEXT NOT NULL, PRIMARY KEY(`assetId`, `checkTemplateId`, `submittedDate`, `issueId`))",
        )
    }
    /**
     * Each DAO is built on the first call to its getter, and that same instance is returned
     * afterwards. Kotlin's default lazy is synchronized, so threads racing on the first call still
     * share one instance.
     */
    private val defectDao by lazy { DefectDaoImpl(this) }
    private val checkDao by lazy { VehicleCheckDaoImpl(this) }
    private val assetDao by lazy { AssetDao2(this) }

    /**
     * The callback stores the opened database in RoomDatabase's mDatabase and only then
     * initialises invalidation tracking on that same connection.
     */
    override fun createOpenHelper(config: DatabaseConfiguration) =
        roomOpenHelper(config, 6, createSql) { db ->
            mDatabase = db
            internalInitInvalidationTracker(db)
        }

    /**
     * Both empty maps declare no shadow tables and no views. The tracked names come from the same
     * createSql list, so creation, tracking and clearAllTables all follow that one list.
     */
    override fun createInvalidationTracker() =
        InvalidationTracker(this, HashMap(), HashMap(), *tableNames(createSql))

    override fun clearAllTables() = deleteAllRows(createSql)

    override fun vehicleCheckTemplateDao(): DefectDao = defectDao

    override fun checkListDao(): CheckDao = checkDao

    override fun assetDao(): AssetDao = assetDao
}
