/*
 * Supplies an UPDATE that rewrites every column of the assets_usage row whose id matches an
 * AssetsUsage. Indices 1 to 9 are the SET values in column order, and index 10 is the id used in
 * WHERE.
 */
package app.assets.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.assets.AssetsUsage;

public final class AssetUsageUpdateAdapter extends EntityDeletionOrUpdateAdapter<AssetsUsage> {
  public AssetUsageUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint violation undo this statement's own changes and raise an error.
    return "UPDATE OR ABORT `assets_usage` SET `id` = ?,`name` = ?,`registration` = ?,`type` = ?,`countVCH` = ?,`lastDateVCH` = ?,`countAssign` = ?,`lastDateAssign` = ?,`isUntracked` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, AssetsUsage value) {
    if (value.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.id);
    }
    if (value.assetName == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.assetName);
    }
    if (value.registration == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.registration);
    }
    if (value.assetType == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.assetType);
    }
    statement.bindLong(5, value.countVch);
    if (value.lastDateVch == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.lastDateVch);
    }
    statement.bindLong(7, value.countAssign);
    if (value.lastDateAssign == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.lastDateAssign);
    }
    final int _tmp;
    _tmp = value.isUntracked ? 1 : 0;
    statement.bindLong(9, _tmp);
    // The id is bound a second time so the row found by WHERE is the entity's own; a null id
    // matches no row.
    if (value.id == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.id);
    }
  }
}
