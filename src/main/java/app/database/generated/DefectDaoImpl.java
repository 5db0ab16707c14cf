/*
 * Implements DefectDao on Room: it clears the stored defects, bulk-inserts them and reads the
 * defects for one vehicle id. The writes go through CoroutinesRoom.execute with the transaction
 * flag set and run a Callable that opens and commits its own transaction. The read takes a pooled
 * RoomSQLiteQuery, binds it and maps each cursor row to an OpenDefect. The converters turn the
 * stored history and photo-id strings back into lists. The constructor builds the insertion
 * adapter and the clear statement that the other methods rely on.
 */
package app.database.generated;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.vehiclecheck.entity.OpenDefect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.lorvarix.galbelor.database.AppDatabase;

import app.database.converters.HistoryConverter;
import app.database.converters.PhotoIdsConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DefectDaoImpl implements DefectDao {
    /**
     * DefectInsertAllCallable opens its transaction on this same field.
     */
    public final RoomDatabase database;
    public final HistoryConverter historyConverter = new HistoryConverter();
    public final PhotoIdsConverter photoIdsConverter = new PhotoIdsConverter();
    /**
     * DefectInsertAllCallable reads this field to perform bulk inserts.
     */
    public final DefectInsertAdapter insertionAdapter;
    /**
     * A shared compiled statement, acquired and released around each clear call.
     */
    public final DefectsDeleteAllStatement clearStatement;

    @Override
    public final Object clear(Continuation<? super Unit> continuation) {
        // The true flag tells CoroutinesRoom that this callable runs as a transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction starts so the finally block can
                // release it. The release happens after endTransaction, whether the delete
                // succeeds or throws.
                SupportSQLiteStatement acquire = DefectDaoImpl.this.clearStatement.acquire();
                RoomDatabase roomDatabase = DefectDaoImpl.this.database;
                roomDatabase.beginTransaction();
                try {
                    // The deleted-row count is discarded, and the suspend call resolves to Unit.
                    acquire.executeUpdateDelete();
                    DefectDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DefectDaoImpl.this.database.endTransaction();
                    DefectDaoImpl.this.clearStatement.release(acquire);
                }
            }
        }, continuation);
    }

    public DefectDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        // The adapter receives this DAO and is built here, before any insert can run.
        this.insertionAdapter = new DefectInsertAdapter(this, appDatabase);
        this.clearStatement = new DefectsDeleteAllStatement(appDatabase);
    }

    @Override
    public final Object insertDefects(ArrayList arrayList, Continuation continuation) {
        // When the coroutine resumes, it yields the list of row ids returned by
        // DefectInsertAllCallable.
        return CoroutinesRoom.execute(this.database, true, new DefectInsertAllCallable(this, arrayList), continuation);
    }

    @Override
    public final Object getDefectsByVehicleId(String str, Continuation<? super List<OpenDefect>> continuation) {
        // The query is taken from Room's pool with one argument slot. It is released in the
        // callable's finally block, after the cursor closes.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM defects WHERE defectiveVehicleId IN (?)", 1);
        // A null id binds SQL NULL. Because IN with NULL matches no row, the result is then an
        // empty list.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // The cancellation signal lets a cancelled coroutine abort a running query. The false flag
        // means no transaction is opened.
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, createCancellationSignal, new Callable<List<OpenDefect>>() {
            @Override
            public List<OpenDefect> call() throws Exception {
                List<OpenDefect> list;
                Cursor query = DBUtil.query(DefectDaoImpl.this.database, acquire, false, null);
                try {
                    // Column indexes are looked up by name once per query, so the mapping does not
                    // depend on the table's column order. A missing column throws
                    // IllegalArgumentException.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "itemId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "defectiveVehicleId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "category");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "closeableByDriver");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "critical");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "history");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "issueDescription");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "issueTopic");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "submittedDate");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "photoIds");
                    // The list is presized to the cursor's row count.
                    list = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String str = null;
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        Boolean bool = null;
                        // Booleans are stored as integers. NULL stays null, 0 becomes false, and
                        // any other value, such as 1 or 5, becomes true.
                        Integer valueOf = query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4));
                        if (valueOf != null) {
                            bool = Boolean.valueOf(valueOf != 0);
                        }
                        Integer valueOf2 = query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5));
                        Boolean bool2 = valueOf2 == null ? null : Boolean.valueOf(valueOf2 != 0);
                        String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string5 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        DefectDaoImpl.this.historyConverter.getClass();
                        // HistoryConverter.fromString turns the history text into a list. A NULL
                        // column reaches it as null.
                        List fromString = HistoryConverter.fromString(string5);
                        String string6 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        String string7 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                        String string8 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        String string9 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        // photoIds is read into str, which stays null for a NULL column, and is
                        // then deserialized by PhotoIdsConverter.
                        if (!query.isNull(columnIndexOrThrow12)) {
                            str = query.getString(columnIndexOrThrow12);
                        }
                        DefectDaoImpl.this.photoIdsConverter.getClass();
                        // The twelve values are passed in the order their columns were looked up
                        // above, and that order must match OpenDefect's constructor parameters.
                        list.add(new OpenDefect(string, string2, string3, bool, bool2, string4, fromString, string6, string7, string8, string9, PhotoIdsConverter.deserialize(str)));
                    }
                    return list;
                } finally {
                    // The cursor is closed and the query returned to the pool even when mapping
                    // throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
