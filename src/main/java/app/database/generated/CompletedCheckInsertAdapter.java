/*
 * Writes a completed vehicle check into the completed_checks table through Room's insertion
 * adapter. createQuery fixes eighteen columns, and bind fills the matching placeholders from the
 * entity in the same order. Strings go in as text, numbers as integers or doubles and booleans as
 * 1/0. The check result is stored as its enum constant name and the checks list as a JSON string
 * produced by Moshi. Null fields become SQL NULL, so optional fields can be left unset.
 */
package app.database.generated;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;
import com.lorvarix.galbelor.model.ChecksRequestDTO;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import app.vehiclecheck.entity.CompletedVehicleCheck;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public final class CompletedCheckInsertAdapter extends EntityInsertionAdapter<CompletedVehicleCheck> {
    public final VehicleCheckDaoImpl dao;

    public CompletedCheckInsertAdapter(VehicleCheckDaoImpl dao, AppDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique key overwrite the stored one.
        // Placeholder positions 1 to 18 follow this column list, so adding a column means changing
        // both the list and bind.
        return "INSERT OR REPLACE INTO `completed_checks` (`assetId`,`checkResult`,`checkTemplateId`,`checkTemplateName`,`checkedBy`,`checks`,`cleanliness`,`latitude`,`longitude`,`odometer`,`phoneNumber`,`submittedDate`,`success`,`untrackedVehicle`,`vehicleType`,`note`,`recipient`,`units`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, CompletedVehicleCheck entity) {
        if (entity.assetId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.assetId);
        }
        // The result is stored as the enum constant's name, so renaming a constant changes the
        // text written for new rows.
        String tmp = entity.checkResult.name();
        if (tmp == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, tmp);
        }
        if (entity.checkTemplateId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.checkTemplateId);
        }
        if (entity.checkTemplateName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.checkTemplateName);
        }
        if (entity.checkedBy == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.checkedBy);
        }
        // The checks list is stored as JSON
        ParameterizedType type = Types.newParameterizedType(List.class, ChecksRequestDTO.class);
        // Uses the Moshi instance held by AppDatabase, and looks up the list adapter on every bind
        // call, which means once per inserted entity.
        Moshi moshi = AppDatabase.moshi;
        JsonAdapter<List<ChecksRequestDTO>> adapter = moshi.adapter(type);
        // For a non-null list, the whole checks list becomes one JSON array string in column 6.
        String _tmp1 = adapter.toJson(entity.checks);
        if (_tmp1 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, _tmp1);
        }
        if (entity.cleanliness == null) {
            statement.bindNull(7);
        } else {
            // cleanliness and odometer bind as integers through intValue, and latitude and
            // longitude bind as doubles, so SQLite stores them as INTEGER and REAL values.
            statement.bindLong(7, entity.cleanliness.intValue());
        }
        if (entity.latitude == null) {
            statement.bindNull(8);
        } else {
            statement.bindDouble(8, entity.latitude.doubleValue());
        }
        if (entity.longitude == null) {
            statement.bindNull(9);
        } else {
            statement.bindDouble(9, entity.longitude.doubleValue());
        }
        if (entity.odometer == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, entity.odometer.intValue());
        }
        if (entity.phoneNumber == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.phoneNumber);
        }
        if (entity.submittedDate == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.submittedDate);
        }
        // Booleans use the 1/0 encoding: success TRUE binds 1 and FALSE binds 0. A null stays
        // NULL, so an unknown outcome is kept apart from false.
        Integer _tmp2 = entity.success == null ? null : (entity.success.booleanValue() ? 1 : 0);
        if (_tmp2 == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, _tmp2.intValue());
        }
        Integer _tmp3 = entity.untrackedVehicle == null ? null : (entity.untrackedVehicle.booleanValue() ? 1 : 0);
        if (_tmp3 == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, _tmp3.intValue());
        }
        if (entity.vehicleType == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.vehicleType);
        }
        if (entity.note == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.note);
        }
        if (entity.recipient == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.recipient);
        }
        if (entity.units == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, entity.units);
        }
    }
}
