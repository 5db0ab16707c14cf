/*
 * Supplies Room a shared, reusable statement that removes every row from the vehicle table, with
 * no bound arguments.
 */
package app.database.generated;

import androidx.room.SharedSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;

public final class VehicleDeleteAllStatement extends SharedSQLiteStatement {
    public VehicleDeleteAllStatement(AppDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "DELETE FROM vehicle";
    }
}
