/*
 * Holds a reusable statement that sets the isUntracked flag, bound as parameter 1, for the row
 * whose id is parameter 2.
 */
package app.assets.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateUntrackedStatement extends SharedSQLiteStatement {
  public UpdateUntrackedStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE assets_usage SET isUntracked=? WHERE id =?";
    return _query;
  }
}
