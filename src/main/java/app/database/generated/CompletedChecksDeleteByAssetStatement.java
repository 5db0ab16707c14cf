/*
 * A shared statement that deletes every completed_checks row whose assetId equals the single value
 * bound at parameter 1. An IN with one placeholder acts as equality.
 */
package app.database.generated;

import androidx.room.SharedSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;

public final class CompletedChecksDeleteByAssetStatement extends SharedSQLiteStatement {
    public CompletedChecksDeleteByAssetStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM completed_checks WHERE assetId IN (?)";
    }
}
