/*
 * Supplies Room with a DELETE for one AssetsUsage, matched by id, and binds the entity's id as its
 * only parameter.
 */
package app.assets.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.assets.AssetsUsage;

public final class AssetUsageDeleteAdapter extends EntityDeletionOrUpdateAdapter<AssetsUsage> {
  public AssetUsageDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `assets_usage` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, AssetsUsage value) {
    if (value.id == null) {
      // A null id binds NULL, and because NULL equals nothing in SQL, the delete removes no row.
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.id);
    }
  }
}
