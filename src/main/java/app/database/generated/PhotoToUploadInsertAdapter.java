/*
 * Writes a pending photo upload record into photos_to_upload through Room's insertion adapter.
 * bind fills four text fields and the photo id list in the column order of createQuery. Null
 * fields bind NULL, and INSERT OR REPLACE lets a row that clashes on a unique key overwrite the
 * stored one.
 */
package app.database.generated;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;

import app.vehiclecheck.entity.PhotosToUpload;

public final class PhotoToUploadInsertAdapter extends EntityInsertionAdapter<PhotosToUpload> {
    /**
     * The owning DAO; bind reads its photoIdsConverter to encode the photo ids.
     */
    public final VehicleCheckDaoImpl dao;

    public PhotoToUploadInsertAdapter(VehicleCheckDaoImpl dao, AppDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `photos_to_upload` (`assetId`,`checkTemplateId`,`submittedDate`,`issueId`,`photoIds`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, PhotosToUpload entity) {
        if (entity.assetId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.assetId);
        }
        if (entity.checkTemplateId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.checkTemplateId);
        }
        if (entity.submittedDate == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.submittedDate);
        }
        if (entity.issueId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.issueId);
        }
        // The converter turns the photo id list into one text value; a null result binds NULL in
        // column 5.
        String _tmp = this.dao.photoIdsConverter.serialize(entity.photoIds);
        if (_tmp == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, _tmp);
        }
    }
}
