/*
 * Supplies Room a shared, reusable statement that deletes every row in the defects table, with no
 * bound arguments.
 */
package app.database.generated;

import androidx.room.SharedSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;

public final class DefectsDeleteAllStatement extends SharedSQLiteStatement {
    public DefectsDeleteAllStatement(AppDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "DELETE FROM defects";
    }
}
