/*
 * Records a submitted vehicle check in submitted_checks as three text columns, bound in this
 * order: asset id, check template id and submission date.
 */
package app.database.generated;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;

import app.vehiclecheck.entity.SubmittedVehicleCheck;

public final class SubmittedCheckInsertAdapter extends EntityInsertionAdapter<SubmittedVehicleCheck> {
    public SubmittedCheckInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `submitted_checks` (`assetId`,`checkTemplateId`,`submittedDate`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, SubmittedVehicleCheck entity) {
        // Any null field binds NULL. Under INSERT OR REPLACE, a record that clashes on a unique
        // key replaces the stored one rather than failing.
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
    }
}
