/*
 * Room data-access calls that read, replace-insert and wipe rows of the asset table.
 */
package app.asset.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvarix.live_events.database.AppDatabase
import com.lorvarix.live_events.database.entity.Asset

@Dao
abstract class AssetDao(appDatabase: AppDatabase) {

   /**
    * With a single-object return type, Room yields the first row read, or null when the table is
    * empty.
    */
   @Query("SELECT * FROM asset")
   abstract suspend fun getAllAssets(): Asset?

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   abstract suspend fun insertAsset(asset: Asset)

   @Query("DELETE FROM asset")
   abstract fun deleteAllAssets(): Int
}
