/*
 * Reads and writes rows of the assets_usage table in the app database through Room helper objects.
 * Writes go through an insertion adapter or shared prepared statements, and each write runs in its
 * own transaction that is marked successful only after the statement executes, so an exception
 * rolls it back. A shared statement is acquired and bound before its transaction begins, and it is
 * released in the finally block after the transaction ends so it can be handed out again. Reads
 * acquire a pooled RoomSQLiteQuery, open a cursor, map each row into an AssetsUsage by looking up
 * columns by name, and close the cursor and release the query in finally.
 */
package app.assets.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.assets.AssetsUsage;

import com.lorvarix.driverapp.database.AppDatabase;

import java.util.ArrayList;

/**
 * Every method here is synchronous: it runs on the calling thread and returns only after the
 * database call completes.
 */
public final class AssetUsageDao2 extends AssetUsageDao {
  public final AppDatabase database;

  /**
   * Binds all nine columns of an AssetsUsage into an INSERT OR REPLACE statement, and is used only
   * by insertUsage.
   */
  public final AssetUsageInsertAdapter insertAdapter;

  /**
   * Each statement holder below keeps one compiled SQL statement that a method acquires, binds,
   * runs and then releases so the holder can reuse it.
   */
  public final DeleteAllStatement deleteAllStatement;

  public final UpdateAssignStatement updateAssignStatement;

  public final UpdateVchStatement updateVchStatement;

  /**
   * The same database instance is handed to the superclass and to every adapter and statement, so
   * they all work on one connection pool and share its transactions.
   */
  public AssetUsageDao2(AppDatabase database) {
    super(database);
    this.database = database;
    this.insertAdapter = new AssetUsageInsertAdapter(database);
    new AssetUsageDeleteAdapter(database);
    new AssetUsageUpdateAdapter(database);
    this.deleteAllStatement = new DeleteAllStatement(database);
    this.updateAssignStatement = new UpdateAssignStatement(database);
    this.updateVchStatement = new UpdateVchStatement(database);
    new UpdateUntrackedStatement(database);
  }

  @Override
  public void insertUsage(final AssetsUsage usage) {
    // Stops this blocking call from running while a suspending transaction is active on the
    // database.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The query is INSERT OR REPLACE, so an AssetsUsage whose id already exists overwrites that
      // whole row instead of failing on the key.
      insertAdapter.insert(usage);
      // This line commits the work when endTransaction runs; if insert throws, it is skipped and
      // endTransaction rolls the insert back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction, and the finally block releases it only
    // after endTransaction, so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; on an empty table this is 0.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      // The count is returned from inside try, but finally still ends the transaction and releases
      // the statement before the caller receives it.
      return _result;
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void updateAssignCount(final int countAssign, final String assignDate,
      final String assetId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateAssignStatement.acquire();
    // The bind indices follow the placeholders of the update statement: the count is 1, the date
    // is 2 and the asset id is 3.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, countAssign);
    _argIndex = 2;
    _stmt.bindString(_argIndex, assignDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, assetId);
    database.beginTransaction();
    try {
      // The changed-row count is discarded, so an id with no matching row updates nothing and
      // raises no error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateAssignStatement.release(_stmt);
    }
  }

  @Override
  public void updateVchCount(final int countVch, final String vchDate, final String assetId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateVchStatement.acquire();
    // This uses the same binding layout as updateAssignCount, but the values go to countVCH and
    // lastDateVCH.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, countVch);
    _argIndex = 2;
    _stmt.bindString(_argIndex, vchDate);
    _argIndex = 3;
    _stmt.bindString(_argIndex, assetId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateVchStatement.release(_stmt);
    }
  }

  @Override
  public AssetsUsage findById(final String id) {
    // With one bound value, IN (?) matches exactly the rows where id equals that value.
    final String _sql = "SELECT * FROM assets_usage WHERE id IN (?)";
    // The second argument is the placeholder count. The pooled query must be released after use,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the column order that
      // SELECT * returns; a missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCountVch = CursorUtil.getColumnIndexOrThrow(_cursor, "countVCH");
      final int _cursorIndexOfLastDateVch = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDateVCH");
      final int _cursorIndexOfCountAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "countAssign");
      final int _cursorIndexOfLastDateAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDateAssign");
      final int _cursorIndexOfIsUntracked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUntracked");
      final AssetsUsage _result;
      // Only the first matching row is read. If no row matches, the method returns null, so
      // callers must handle an unknown id.
      if(_cursor.moveToFirst()) {
        final String _tmpAssetId;
        // Text columns keep SQL NULL as Java null, and the two count columns are read with getInt
        // and no null check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAssetName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpAssetName = null;
        } else {
          _tmpAssetName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRegistration;
        if (_cursor.isNull(_cursorIndexOfRegistration)) {
          _tmpRegistration = null;
        } else {
          _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
        }
        final String _tmpAssetType;
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _tmpAssetType = null;
        } else {
          _tmpAssetType = _cursor.getString(_cursorIndexOfAssetType);
        }
        final int _tmpCountVch;
        _tmpCountVch = _cursor.getInt(_cursorIndexOfCountVch);
        final String _tmpLastDateVch;
        if (_cursor.isNull(_cursorIndexOfLastDateVch)) {
          _tmpLastDateVch = null;
        } else {
          _tmpLastDateVch = _cursor.getString(_cursorIndexOfLastDateVch);
        }
        final int _tmpCountAssign;
        _tmpCountAssign = _cursor.getInt(_cursorIndexOfCountAssign);
        final String _tmpLastDateAssign;
        if (_cursor.isNull(_cursorIndexOfLastDateAssign)) {
          _tmpLastDateAssign = null;
        } else {
          _tmpLastDateAssign = _cursor.getString(_cursorIndexOfLastDateAssign);
        }
        final boolean _tmpIsUntracked;
        final int _tmp;
        // The flag is stored as an integer, and any nonzero value maps to true; for example, 1
        // gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsUntracked);
        _tmpIsUntracked = _tmp != 0;
        // The arguments follow the AssetsUsage constructor order: id, name, registration, type,
        // VCH count and date, assign count and date, then the untracked flag.
        _result = new AssetsUsage(_tmpAssetId,_tmpAssetName,_tmpRegistration,_tmpAssetType,_tmpCountVch,_tmpLastDateVch,_tmpCountAssign,_tmpLastDateAssign,_tmpIsUntracked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<AssetsUsage> getAssignedAssets() {
    // Only rows whose countAssign is above 0 are returned, highest first; for example, counts 3, 0
    // and 7 yield the rows with 7 and then 3, and rows with equal counts come in no guaranteed
    // order.
    final String _sql = "SELECT * FROM assets_usage WHERE countAssign > 0 ORDER by countAssign DESC";
    // The query has no placeholders, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCountVch = CursorUtil.getColumnIndexOrThrow(_cursor, "countVCH");
      final int _cursorIndexOfLastDateVch = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDateVCH");
      final int _cursorIndexOfCountAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "countAssign");
      final int _cursorIndexOfLastDateAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDateAssign");
      final int _cursorIndexOfIsUntracked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUntracked");
      // The list is pre-sized to the cursor's row count, and no matching rows gives an empty list
      // rather than null.
      final ArrayList<AssetsUsage> _result = new ArrayList<AssetsUsage>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final AssetsUsage _item;
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAssetName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpAssetName = null;
        } else {
          _tmpAssetName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRegistration;
        if (_cursor.isNull(_cursorIndexOfRegistration)) {
          _tmpRegistration = null;
        } else {
          _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
        }
        final String _tmpAssetType;
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _tmpAssetType = null;
        } else {
          _tmpAssetType = _cursor.getString(_cursorIndexOfAssetType);
        }
        final int _tmpCountVch;
        _tmpCountVch = _cursor.getInt(_cursorIndexOfCountVch);
        final String _tmpLastDateVch;
        if (_cursor.isNull(_cursorIndexOfLastDateVch)) {
          _tmpLastDateVch = null;
        } else {
          _tmpLastDateVch = _cursor.getString(_cursorIndexOfLastDateVch);
        }
        final int _tmpCountAssign;
        _tmpCountAssign = _cursor.getInt(_cursorIndexOfCountAssign);
        final String _tmpLastDateAssign;
        if (_cursor.isNull(_cursorIndexOfLastDateAssign)) {
          _tmpLastDateAssign = null;
        } else {
          _tmpLastDateAssign = _cursor.getString(_cursorIndexOfLastDateAssign);
        }
        final boolean _tmpIsUntracked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUntracked);
        _tmpIsUntracked = _tmp != 0;
        // Each row is mapped the same way as in findById, nulls included.
        _item = new AssetsUsage(_tmpAssetId,_tmpAssetName,_tmpRegistration,_tmpAssetType,_tmpCountVch,_tmpLastDateVch,_tmpCountAssign,_tmpLastDateAssign,_tmpIsUntracked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<AssetsUsage> getVchAssets() {
    // This query filters and sorts on countVCH in the same way getAssignedAssets does on
    // countAssign.
    final String _sql = "SELECT * FROM assets_usage WHERE countVCH > 0 ORDER by countVCH DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCountVch = CursorUtil.getColumnIndexOrThrow(_cursor, "countVCH");
      final int _cursorIndexOfLastDateVch = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDateVCH");
      final int _cursorIndexOfCountAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "countAssign");
      final int _cursorIndexOfLastDateAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDateAssign");
      final int _cursorIndexOfIsUntracked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUntracked");
      final ArrayList<AssetsUsage> _result = new ArrayList<AssetsUsage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssetsUsage _item;
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAssetName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpAssetName = null;
        } else {
          _tmpAssetName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRegistration;
        if (_cursor.isNull(_cursorIndexOfRegistration)) {
          _tmpRegistration = null;
        } else {
          _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
        }
        final String _tmpAssetType;
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _tmpAssetType = null;
        } else {
          _tmpAssetType = _cursor.getString(_cursorIndexOfAssetType);
        }
        final int _tmpCountVch;
        _tmpCountVch = _cursor.getInt(_cursorIndexOfCountVch);
        final String _tmpLastDateVch;
        if (_cursor.isNull(_cursorIndexOfLastDateVch)) {
          _tmpLastDateVch = null;
        } else {
          _tmpLastDateVch = _cursor.getString(_cursorIndexOfLastDateVch);
        }
        final int _tmpCountAssign;
        _tmpCountAssign = _cursor.getInt(_cursorIndexOfCountAssign);
        final String _tmpLastDateAssign;
        if (_cursor.isNull(_cursorIndexOfLastDateAssign)) {
          _tmpLastDateAssign = null;
        } else {
          _tmpLastDateAssign = _cursor.getString(_cursorIndexOfLastDateAssign);
        }
        final boolean _tmpIsUntracked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUntracked);
        _tmpIsUntracked = _tmp != 0;
        _item = new AssetsUsage(_tmpAssetId,_tmpAssetName,_tmpRegistration,_tmpAssetType,_tmpCountVch,_tmpLastDateVch,_tmpCountAssign,_tmpLastDateAssign,_tmpIsUntracked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
