/*
 * Supplies Room a shared, reusable statement that removes every row from the issue table, with no
 * bound arguments.
 */
package app.database.generated;

import androidx.room.SharedSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;

public final class IssueDeleteAllStatement extends SharedSQLiteStatement {
    public IssueDeleteAllStatement(AppDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "DELETE FROM issue";
    }
}
