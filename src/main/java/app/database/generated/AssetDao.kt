/*
 * Room DAO for the asset table: replaces or inserts vehicles in bulk, clears them, lists them and
 * counts them; all calls suspend.
 */
package app.database.generated

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvarix.galbelor.database.AppDatabase
import com.lorvarix.galbelor.database.entity.Asset

/**
 * The vehicles the driver may check. Implemented by AssetDao2.
 */
@Dao
abstract class AssetDao(appDatabase: AppDatabase) {
    /**
     * REPLACE overwrites rows with the same primary key; the result holds one row id per asset, in
     * list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAssets(list: List<Asset>): List<Long>

    @Query("DELETE FROM asset")
    abstract suspend fun deleteAllAssets(): Int

    /**
     * Names come back in descending order, Z before A.
     */
    @Query("SELECT * FROM asset ORDER by name DESC")
    abstract suspend fun getAllAssets(): List<Asset>

    @Query("SELECT COUNT(*) FROM asset")
    abstract suspend fun countAssets(): Int
}
