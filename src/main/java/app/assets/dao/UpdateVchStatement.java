/*
 * Holds a reusable statement that sets countVCH and lastDateVCH for one row by id, bound in that
 * order by updateVchCount.
 */
package app.assets.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateVchStatement extends SharedSQLiteStatement {
  public UpdateVchStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE assets_usage SET countVCH=?, lastDateVCH=? WHERE id = ?";
    return _query;
  }
}
