/*
 * Room data access for the assets_usage table. It can look up one row by id, wipe the table, and
 * list rows whose assign count or VCH count is positive, highest count first. Writes either
 * replace a whole row or set one counter together with its last date.
 */
package app.assets.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.assets.AssetsUsage
import com.lorvarix.driverapp.database.AppDatabase

@Dao
abstract class AssetUsageDao(appDatabase: AppDatabase) {

    @Query("SELECT * FROM assets_usage WHERE id IN (:id)")
    abstract fun findById(id: String): AssetsUsage?

    @Query("DELETE FROM assets_usage")
    abstract fun deleteAll(): Int

    /**
     * Rows with countAssign of zero or less are left out, so an asset appears here only after a
     * positive count has been stored.
     */
    @Query("SELECT * FROM assets_usage WHERE countAssign > 0 ORDER by countAssign DESC")
    abstract fun getAssignedAssets(): ArrayList<AssetsUsage>

    @Query("SELECT * FROM assets_usage WHERE countVCH > 0 ORDER by countVCH DESC")
    abstract fun getVchAssets(): ArrayList<AssetsUsage>

    /**
     * A row whose key already exists is replaced entirely.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUsage(usage: AssetsUsage)

    /**
     * Sets the counter and date to the given values without incrementing, and does nothing when no
     * row has this id.
     */
    @Query("UPDATE assets_usage SET countAssign=:count, lastDateAssign=:date WHERE id = :id")
    abstract fun updateAssignCount(
        count: Int,
        date: String?,
        id: String
    )

    @Query("UPDATE assets_usage SET countVCH=:count, lastDateVCH=:date WHERE id = :id")
    abstract fun updateVchCount(
        count: Int,
        date: String?,
        id: String
    )
}
