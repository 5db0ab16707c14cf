/*
 * Holds a reusable statement that deletes every row of assets_usage; deleteAll acquires it, runs
 * it and releases it.
 */
package app.assets.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
  public DeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM assets_usage";
    return _query;
  }
}
