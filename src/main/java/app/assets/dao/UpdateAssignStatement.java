/*
 * Holds a reusable statement that sets countAssign and lastDateAssign for one row by id, bound in
 * that order by updateAssignCount.
 */
package app.assets.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAssignStatement extends SharedSQLiteStatement {
  public UpdateAssignStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE assets_usage SET countAssign=?, lastDateAssign=? WHERE id = ?";
    return _query;
  }
}
