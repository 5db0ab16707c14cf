/*
 * Implements the asset DAO on Room with inserts, a bulk delete, a full listing and a count, each
 * run as a suspend call by handing a Callable to CoroutinesRoom.execute. The constructor builds
 * the insertion adapter and the shared delete-all statement; the adapter's bind step maps an
 * Asset's eleven fields onto the INSERT placeholders, and getAllAssets reverses that mapping when
 * reading rows back. One converter serves both directions, turning the tags list into a single
 * text column and back. Writes pass true to execute and wrap their work in an explicit
 * transaction, while reads pass false and must release the pooled RoomSQLiteQuery they acquire.
 */
package app.database.generated;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;
import com.lorvarix.galbelor.database.entity.Asset;

import app.database.converters.PhotoIdsConverter;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AssetDao2 extends AssetDao {
    /**
     * Every query and transaction below runs against this database, and the same instance is
     * handed to the adapter and the shared statement.
     */
    public final AppDatabase database;
    /**
     * Turns the tags list into one string for column 10 on insert, and turns that string back into
     * a list when rows are read.
     */
    public final PhotoIdsConverter converter = new PhotoIdsConverter();
    /**
     * Reused for every insertAssets call; the bind order must match the column list in its query.
     */
    public final EntityInsertionAdapter<Asset> __insertionAdapterOfAsset;
    /**
     * Shared DELETE FROM asset statement; callers acquire it and must release it after use so that
     * later calls can reuse it.
     */
    public final AssetDeleteAllStatement __preparedStmtOfDeleteAllAssets;

    public AssetDao2(AppDatabase database) {
        super(database);
        this.database = database;
        this.__insertionAdapterOfAsset = new EntityInsertionAdapter<Asset>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a new row that clashes with an existing key replace the
                // stored row instead of failing. Re-inserting an asset list therefore overwrites
                // the earlier rows.
                return "INSERT OR REPLACE INTO `asset` (`id`,`defaultDriverId`,`groupId`,`groupName`,`make`,`model`,`name`,`registration`,`status`,`tags`,`untrackedVehicle`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Asset value) {
                // Each nullable string binds NULL rather than an empty string, so a null field
                // reads back as null in getAllAssets.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                if (value.defaultDriverId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.defaultDriverId);
                }
                if (value.groupId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.groupId);
                }
                if (value.groupName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.groupName);
                }
                if (value.make == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.make);
                }
                if (value.model == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.model);
                }
                if (value.name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.name);
                }
                if (value.registration == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.registration);
                }
                if (value.status == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.status);
                }
                // Tags are stored as one text value produced by the converter; a null result binds
                // NULL.
                String _tmp = AssetDao2.this.converter.serialize(value.tags);
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp);
                }
                // SQLite has no boolean type, so true binds 1, false binds 0 and null stays NULL;
                // for example, Boolean.TRUE becomes the integer 1.
                Integer _tmp_1 = value.untrackedVehicle == null ? null : (value.untrackedVehicle.booleanValue() ? 1 : 0);
                if (_tmp_1 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_1.intValue());
                }
            }
        };
        // The delete adapter is built but not kept
        new AssetDeleteAdapter(database);
        this.__preparedStmtOfDeleteAllAssets = new AssetDeleteAllStatement(database);
    }

    /**
     * Inserts the whole list in one transaction and returns one row id per asset, in list order;
     * an empty list yields an empty id list.
     */
    @Override
    public Object insertAssets(final List<Asset> list, Continuation<? super List<Long>> continuation2) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // Because the transaction is opened here, a failure on any element skips
                // setTransactionSuccessful, and endTransaction then rolls back every row already
                // inserted in this call.
                AssetDao2.this.database.beginTransaction();
                try {
                    List<Long> _result = AssetDao2.this.__insertionAdapterOfAsset.insertAndReturnIdsList(list);
                    AssetDao2.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    AssetDao2.this.database.endTransaction();
                }
            }
        }, continuation2);
    }

    @Override
    public Object deleteAllAssets(Continuation<? super Integer> continuation2) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The statement is taken before the transaction begins and handed back in the
                // finally block after it ends, so it is returned even when the delete throws.
                SupportSQLiteStatement _stmt = AssetDao2.this.__preparedStmtOfDeleteAllAssets.acquire();
                AssetDao2.this.database.beginTransaction();
                try {
                    // executeUpdateDelete reports how many rows were removed, for example 0 when
                    // the table is already empty.
                    Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
                    AssetDao2.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    AssetDao2.this.database.endTransaction();
                    AssetDao2.this.__preparedStmtOfDeleteAllAssets.release(_stmt);
                }
            }
        }, continuation2);
    }

    /**
     * Reads every asset sorted by name in descending order; SQLite treats NULL as the smallest
     * value, so assets with no name come last.
     */
    @Override
    public Object getAllAssets(Continuation<? super List<Asset>> continuation2) {
        // Taken from Room's query pool with zero bound arguments; it must be released in the
        // finally block below so the pooled object can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM asset ORDER by name DESC", 0);
        // Passed to execute so that cancelling the calling coroutine can cancel the query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Asset>>() {
            @Override
            public List<Asset> call() throws Exception {
                Cursor _cursor = DBUtil.query(AssetDao2.this.database, _statement, false, null);
                try {
                    // Column positions are resolved once, before the loop. getColumnIndexOrThrow
                    // fails at once if the table lacks a column, rather than letting rows be read
                    // from the wrong positions.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfDefaultDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDriverId");
                    int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
                    int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
                    int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    int _cursorIndexOfUntrackedVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "untrackedVehicle");
                    // Sized to the row count up front so that adding rows never has to grow the
                    // list.
                    List<Asset> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpDefaultDriverId = _cursor.isNull(_cursorIndexOfDefaultDriverId) ? null : _cursor.getString(_cursorIndexOfDefaultDriverId);
                        String _tmpGroupId = _cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId);
                        String _tmpGroupName = _cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName);
                        String _tmpMake = _cursor.isNull(_cursorIndexOfMake) ? null : _cursor.getString(_cursorIndexOfMake);
                        String _tmpModel = _cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpRegistration = _cursor.isNull(_cursorIndexOfRegistration) ? null : _cursor.getString(_cursorIndexOfRegistration);
                        String _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
                        String _tmpTags = _cursor.isNull(_cursorIndexOfTags) ? null : _cursor.getString(_cursorIndexOfTags);
                        // The raw tags text, which may be null, goes back through the same
                        // converter that bound column 10.
                        List<String> _tmpTags2 = AssetDao2.this.converter.deserialize(_tmpTags);
                        Integer _tmp = _cursor.isNull(_cursorIndexOfUntrackedVehicle) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfUntrackedVehicle));
                        // Reverses the 1/0 encoding: any non-zero integer, such as 2, reads as
                        // true, 0 reads as false, and NULL reads as null.
                        Boolean _tmpUntrackedVehicle = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                        // Arguments follow Asset's constructor: tags and untrackedVehicle come last.
                        _result.add(new Asset(_tmpId, _tmpDefaultDriverId, _tmpGroupId, _tmpGroupName, _tmpMake, _tmpModel, _tmpName, _tmpRegistration, _tmpStatus, _tmpTags2, _tmpUntrackedVehicle));
                    }
                    return _result;
                } finally {
                    // Both the cursor and the pooled statement are freed here even when mapping a
                    // row threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation2);
    }

    /**
     * Returns the number of asset rows. COUNT(*) yields one row even for an empty table, so an
     * empty table gives 0 rather than null.
     */
    @Override
    public Object countAssets(Continuation<? super Integer> continuation2) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM asset", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer _result;
                Cursor _cursor = DBUtil.query(AssetDao2.this.database, _statement, false, null);
                try {
                    // The result is null only when the cursor has no first row or the counted
                    // value is itself NULL.
                    if (_cursor.moveToFirst()) {
                        Integer _tmp = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation2);
    }
}
