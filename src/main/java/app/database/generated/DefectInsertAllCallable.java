/*
 * Inserts the held defect list through DefectDaoImpl's insertionAdapter in one transaction and
 * returns the row ids in list order. If any insert throws, setTransactionSuccessful is skipped and
 * endTransaction rolls back the whole batch.
 */
package app.database.generated;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DefectInsertAllCallable implements Callable {
    public final DefectDaoImpl dao;
    public final List defects;

    public DefectInsertAllCallable(DefectDaoImpl defectDaoImpl, ArrayList arrayList) {
        this.dao = defectDaoImpl;
        this.defects = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.dao.insertionAdapter.insertAndReturnIdsList(this.defects);
            roomDatabase.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
