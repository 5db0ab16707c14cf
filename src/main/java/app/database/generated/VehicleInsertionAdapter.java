/*
 * Binds a Vehicle's id as the only parameter of an insert-or-replace into vehicle. A null id binds
 * SQL NULL, and a row that conflicts with an existing one replaces it instead of causing an error.
 */
package app.database.generated;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.vehiclecheck.entity.Vehicle;

import com.lorvarix.galbelor.database.AppDatabase;

public final class VehicleInsertionAdapter extends EntityInsertionAdapter<Vehicle> {
    public VehicleInsertionAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Vehicle vehicle) {
        String str = vehicle.id;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `vehicle` (`id`) VALUES (?)";
    }
}
