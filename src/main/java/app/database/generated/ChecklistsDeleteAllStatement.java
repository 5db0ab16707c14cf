/*
 * Supplies Room a shared, reusable prepared statement that removes every row of the checklists
 * table in one execution.
 */
package app.database.generated;

import androidx.room.SharedSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;

public final class ChecklistsDeleteAllStatement extends SharedSQLiteStatement {
    public ChecklistsDeleteAllStatement(AppDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "DELETE FROM checklists";
    }
}
