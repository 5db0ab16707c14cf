/*
 * Bulk-inserts the held list through VehicleCheckDaoImpl's templateInsertAdapter inside one
 * transaction and returns the resulting row ids. The transaction is marked successful only after
 * every insert returns. A failure partway through therefore rolls back the rows already written in
 * this batch.
 */
package app.database.generated;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class IssueInsertAllCallable implements Callable {
    public final VehicleCheckDaoImpl vehicleDao;
    public final List vehicleCheckTemplate;

    public IssueInsertAllCallable(VehicleCheckDaoImpl vehicleCheckDaoImpl, List list) {
        this.vehicleDao = vehicleCheckDaoImpl;
        this.vehicleCheckTemplate = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.vehicleDao.database;
        roomDatabase.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.vehicleDao.templateInsertAdapter.insertAndReturnIdsList(this.vehicleCheckTemplate);
            roomDatabase.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
