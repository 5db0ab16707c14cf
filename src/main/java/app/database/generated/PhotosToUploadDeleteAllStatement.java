/*
 * Holds the SQL that removes every row from photos_to_upload. SharedSQLiteStatement hands out one
 * compiled copy through acquire and takes it back through release.
 */
package app.database.generated;

import androidx.room.SharedSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;

public final class PhotosToUploadDeleteAllStatement extends SharedSQLiteStatement {
    public PhotosToUploadDeleteAllStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM photos_to_upload";
    }
}
