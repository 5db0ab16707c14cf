/*
 * A shared statement that deletes completed_checks rows matching all three bound values: assetId
 * at 1, checkTemplateId at 2 and submittedDate at 3. Each single-value IN acts as equality, so a
 * row must match every one.
 */
package app.database.generated;

import androidx.room.SharedSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;

public final class CompletedChecksDeleteBySubmissionStatement extends SharedSQLiteStatement {
    public CompletedChecksDeleteBySubmissionStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM completed_checks WHERE assetId IN (?) AND checkTemplateId IN (?) AND submittedDate IN (?)";
    }
}
