/*
 * Bulk-inserts the held list through VehicleCheckDaoImpl's checkListInsertAdapter within one
 * transaction and returns the row ids. endTransaction sits in the finally block, so the
 * transaction closes on every path. It commits only if setTransactionSuccessful ran.
 */
package app.database.generated;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class VehicleCheckTemplateInsertAllCallable implements Callable {
    public final VehicleCheckDaoImpl vehicleDao;
    public final List vehicleCheckTemplates;

    public VehicleCheckTemplateInsertAllCallable(VehicleCheckDaoImpl vehicleCheckDaoImpl, List list) {
        this.vehicleDao = vehicleCheckDaoImpl;
        this.vehicleCheckTemplates = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.vehicleDao.database;
        roomDatabase.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.vehicleDao.checkListInsertAdapter.insertAndReturnIdsList(this.vehicleCheckTemplates);
            roomDatabase.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
