/*
 * Inserts one AssetCrossRef through the DAO's crossRefInsertAdapter inside a transaction and
 * returns the row id the adapter reports, autoboxed to Long. The transaction commits only if the
 * insert returns normally. Otherwise endTransaction in the finally block rolls it back.
 */
package app.database.generated;

import androidx.room.RoomDatabase;

import app.vehiclecheck.entity.AssetCrossRef;

import java.util.concurrent.Callable;

public final class AssetCrossRefInsertCallable implements Callable {
    public final VehicleCheckDaoImpl vehicleDao;
    public final AssetCrossRef vehicleCheckCrossRef;

    public AssetCrossRefInsertCallable(VehicleCheckDaoImpl vehicleCheckDaoImpl, AssetCrossRef assetCrossRef) {
        this.vehicleDao = vehicleCheckDaoImpl;
        this.vehicleCheckCrossRef = assetCrossRef;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.vehicleDao.database;
        roomDatabase.beginTransaction();
        try {
            long insertAndReturnId = this.vehicleDao.crossRefInsertAdapter.insertAndReturnId(this.vehicleCheckCrossRef);
            roomDatabase.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
