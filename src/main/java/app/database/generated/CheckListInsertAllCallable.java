/*
 * Bulk-inserts the held list through the DAO's issueInsertAdapter in one transaction and returns
 * the list of row ids. Because the whole batch is wrapped, either every row commits or, if any
 * insert throws, endTransaction rolls all of them back.
 */
package app.database.generated;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class CheckListInsertAllCallable implements Callable {
    public final VehicleCheckDaoImpl vehicleDao;
    public final List vehicleCheckIssues;

    public CheckListInsertAllCallable(VehicleCheckDaoImpl vehicleCheckDaoImpl, List list) {
        this.vehicleDao = vehicleCheckDaoImpl;
        this.vehicleCheckIssues = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.vehicleDao.database;
        roomDatabase.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.vehicleDao.issueInsertAdapter.insertAndReturnIdsList(this.vehicleCheckIssues);
            roomDatabase.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
