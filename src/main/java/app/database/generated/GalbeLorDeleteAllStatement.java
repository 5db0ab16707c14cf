/*
 * Supplies Room a shared, reusable prepared statement that deletes every row of the vehicle_checks
 * table in one execution.
 */
package app.database.generated;

import androidx.room.SharedSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;

public final class GalbeLorDeleteAllStatement extends SharedSQLiteStatement {
    public GalbeLorDeleteAllStatement(AppDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "DELETE FROM vehicle_checks";
    }
}
