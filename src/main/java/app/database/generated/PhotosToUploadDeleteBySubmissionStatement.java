/*
 * A shared statement that deletes photos_to_upload rows matching four bound values at once:
 * assetId 1, checkTemplateId 2, issueId 3 and submittedDate 4. A NULL bound at any position
 * matches no rows.
 */
package app.database.generated;

import androidx.room.SharedSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;

public final class PhotosToUploadDeleteBySubmissionStatement extends SharedSQLiteStatement {
    public PhotosToUploadDeleteBySubmissionStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM photos_to_upload WHERE assetId IN (?) AND checkTemplateId IN (?) AND issueId IN (?) AND submittedDate IN (?)";
    }
}
