/*
 * Inserts one Vehicle through VehicleCheckDaoImpl's vehicleInsertAdapter inside a transaction and
 * returns the reported row id, boxed as a Long. If the insert throws, the transaction ends without
 * being marked successful and is rolled back.
 */
package app.database.generated;

import androidx.room.RoomDatabase;

import app.vehiclecheck.entity.Vehicle;

import java.util.concurrent.Callable;

public final class VehicleInsertCallable implements Callable {
    public final VehicleCheckDaoImpl vehicleDao;
    public final Vehicle vehicle;

    public VehicleInsertCallable(VehicleCheckDaoImpl vehicleCheckDaoImpl, Vehicle vehicle) {
        this.vehicleDao = vehicleCheckDaoImpl;
        this.vehicle = vehicle;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.vehicleDao.database;
        roomDatabase.beginTransaction();
        try {
            long insertAndReturnId = this.vehicleDao.vehicleInsertAdapter.insertAndReturnId(this.vehicle);
            roomDatabase.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
