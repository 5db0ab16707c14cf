/*
 * Writes an open defect into the defects table through Room's insertion adapter. bind fills the
 * twelve placeholders of createQuery in column order. Strings go in as text, the two flags as 1/0
 * integers, the history list as a Moshi JSON string, and the photo ids through the owning DAO's
 * converter. Null fields bind NULL, and INSERT OR REPLACE lets a row that conflicts on a unique
 * key overwrite the stored one.
 */
package app.database.generated;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;
import com.lorvarix.galbelor.model.History;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import app.vehiclecheck.entity.OpenDefect;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public final class DefectInsertAdapter extends EntityInsertionAdapter<OpenDefect> {
    /**
     * The owning DAO; bind reads its photoIdsConverter to encode the photoIds column.
     */
    public final DefectDaoImpl dao;

    public DefectInsertAdapter(DefectDaoImpl dao, AppDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `defects` (`itemId`,`defectiveVehicleId`,`category`,`closeableByDriver`,`critical`,`description`,`history`,`issueDescription`,`issueTopic`,`status`,`submittedDate`,`photoIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, OpenDefect entity) {
        if (entity.itemId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.itemId);
        }
        if (entity.defectiveVehicleId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.defectiveVehicleId);
        }
        if (entity.category == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.category);
        }
        // closeableByDriver and critical become 1 for true and 0 for false, and null stays NULL,
        // because SQLite has no boolean type.
        Integer _tmp = entity.closeableByDriver == null ? null : (entity.closeableByDriver.booleanValue() ? 1 : 0);
        if (_tmp == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, _tmp.intValue());
        }
        Integer _tmp2 = entity.critical == null ? null : (entity.critical.booleanValue() ? 1 : 0);
        if (_tmp2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, _tmp2.intValue());
        }
        if (entity.description == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.description);
        }
        // The history list is stored as JSON
        ParameterizedType type = Types.newParameterizedType(List.class, History.class);
        // Uses the Moshi instance held by AppDatabase and looks up the list adapter on each bind,
        // which means once per inserted defect.
        Moshi moshi = AppDatabase.moshi;
        JsonAdapter<List<History>> adapter = moshi.adapter(type);
        String _tmp3 = adapter.toJson(entity.history);
        if (_tmp3 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, _tmp3);
        }
        if (entity.issueDescription == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.issueDescription);
        }
        if (entity.issueTopic == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.issueTopic);
        }
        if (entity.status == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.status);
        }
        if (entity.submittedDate == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.submittedDate);
        }
        // photoIds is encoded by the DAO's converter rather than by Moshi; a null result from the
        // converter binds NULL in column 12.
        String _tmp4 = this.dao.photoIdsConverter.serialize(entity.photoIds);
        if (_tmp4 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, _tmp4);
        }
    }
}
