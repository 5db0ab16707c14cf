/*
 * Room DAO for the defects table: wipes it, inserts open defects in bulk and reads those of one
 * vehicle.
 */
package app.database.generated

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.vehiclecheck.entity.OpenDefect

/**
 * Open defects per vehicle. Implemented by DefectDaoImpl.
 */
@Dao
interface DefectDao {
    @Query("DELETE FROM defects")
    suspend fun clear()

    /**
     * REPLACE overwrites defects with the same key; the result holds one row id per defect, in
     * list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDefects(defects: ArrayList<OpenDefect>): List<Long>

    /**
     * With one value, IN matches exactly that vehicle id; an unknown id gives an empty list.
     */
    @Query("SELECT * FROM defects WHERE defectiveVehicleId IN (:vehicleId)")
    suspend fun getDefectsByVehicleId(vehicleId: String): List<OpenDefect>
}
