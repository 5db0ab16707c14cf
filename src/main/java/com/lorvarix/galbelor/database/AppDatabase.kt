/*
 * Declares the Room database holding assets, checklists, issues, defects and vehicle-check
 * records, and exposes three DAOs through which the app reads and writes them. Room generates the
 * implementation from this abstract class, and the listed converters turn non-column types into
 * storable values.
 */
package com.lorvarix.galbelor.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.database.converters.HistoryConverter
import app.database.converters.PhotoIdsConverter
import app.database.converters.StringListConverter
import app.database.generated.AssetDao
import app.database.generated.CheckDao
import app.database.generated.DefectDao
import app.database.util.CheckResultConverter
import app.database.util.StreamUtils
import app.vehiclecheck.entity.AssetCrossRef
import app.vehiclecheck.entity.CompletedVehicleCheck
import app.vehiclecheck.entity.OpenDefect
import app.vehiclecheck.entity.PhotosToUpload
import app.vehiclecheck.entity.SubmittedVehicleCheck
import app.vehiclecheck.entity.Vehicle
import com.lorvarix.galbelor.database.entity.Asset
import com.lorvarix.galbelor.database.entity.CheckList
import com.lorvarix.galbelor.database.entity.Issue
import com.lorvarix.galbelor.database.entity.VehicleCheckTemplate
import com.squareup.moshi.Moshi

/**
 * At version 6, only the steps 3→4 and 4→5 migrate automatically. Opening a version 5 database, or
 * one older than 3, needs a migration or fallback set when the database is built.
 */
@Database(
  entities = [Asset::class, OpenDefect::class, VehicleCheckTemplate::class, CheckList::class, Issue::class, AssetCrossRef::class, Vehicle::class, CompletedVehicleCheck::class, SubmittedVehicleCheck::class, PhotosToUpload::class],
  version = 6,
  autoMigrations = [
    AutoMigration(from = 3, to = 4),
    AutoMigration(from = 4, to = 5)
  ], exportSchema = true
)
@TypeConverters(
  PhotoIdsConverter::class,
  StreamUtils::class,
  HistoryConverter::class,
  StringListConverter::class,
  CheckResultConverter::class
)
abstract class AppDatabase : RoomDatabase() {
  companion object {
    @JvmField
    var moshi : Moshi? = null
  }
  abstract fun vehicleCheckTemplateDao(): DefectDao
  abstract fun checkListDao(): CheckDao
  abstract fun assetDao(): AssetDao
}
