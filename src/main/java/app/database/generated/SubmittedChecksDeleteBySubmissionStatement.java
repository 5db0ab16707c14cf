/*
 * A shared statement that deletes submitted_checks rows matching all three bound values: assetId
 * 1, checkTemplateId 2 and submittedDate 3. Each single-placeholder IN acts as equality.
 */
package app.database.generated;

import androidx.room.SharedSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;

public final class SubmittedChecksDeleteBySubmissionStatement extends SharedSQLiteStatement {
    public SubmittedChecksDeleteBySubmissionStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM submitted_checks WHERE assetId IN (?) AND checkTemplateId IN (?) AND submittedDate IN (?)";
    }
}
