/*
 * Room data-access calls that bulk-insert charge points and clear the chargepoint table.
 */
package app.asset.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorvarix.live_events.database.AppDatabase
import com.lorvarix.live_events.database.entity.ChargePoint

@Dao
abstract class ChargePointDao(appDatabase: AppDatabase) {

   /**
    * Rows whose primary key already exists are overwritten, so the batch does not fail on
    * conflicts.
    */
   @Insert(onConflict = OnConflictStrategy.REPLACE)
   abstract fun insertChargePoints(chargePoint: ArrayList<ChargePoint>)

   @Query("DELETE FROM chargepoint")
   abstract fun deleteAllChargePoints(): Int
}
