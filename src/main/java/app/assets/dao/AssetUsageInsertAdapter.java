/*
 * Supplies the INSERT OR REPLACE statement for assets_usage and binds the nine fields of an
 * AssetsUsage to its placeholders. The superclass runs the statement, and a row whose id already
 * exists is replaced rather than rejected.
 */
package app.assets.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.assets.AssetsUsage;

public final class AssetUsageInsertAdapter extends EntityInsertionAdapter<AssetsUsage> {
  public AssetUsageInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // The column list and the bind indices 1 to 9 below must stay in the same order, or values
    // land in the wrong columns.
    return "INSERT OR REPLACE INTO `assets_usage` (`id`,`name`,`registration`,`type`,`countVCH`,`lastDateVCH`,`countAssign`,`lastDateAssign`,`isUntracked`) VALUES (?,?,?,?,?,?,?,?,?)";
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
    // The counts are primitive ints, so they are bound as longs with no null branch.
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
    // The boolean is stored as 1 or 0, which matches the nonzero test the DAO uses when reading it
    // back.
    _tmp = value.isUntracked ? 1 : 0;
    statement.bindLong(9, _tmp);
  }
}
