/*
 * Holds the reusable `DELETE FROM asset` statement that `AssetDaoImpl.deleteAllAssets` acquires,
 * runs and releases to remove every row of the asset table.
 */
package app.asset.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
   public DeleteAllStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM asset";
   }
}
