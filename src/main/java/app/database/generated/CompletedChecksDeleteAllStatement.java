/*
 * Holds the SQL that empties completed_checks. SharedSQLiteStatement hands out one compiled copy
 * through acquire and takes it back through release.
 */
package app.database.generated;

import androidx.room.SharedSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;

public final class CompletedChecksDeleteAllStatement extends SharedSQLiteStatement {
    public CompletedChecksDeleteAllStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM completed_checks";
    }
}
