/*
 * Binds a VehicleCheckTemplate to an insert-or-replace into vehicle_checks, with ten parameters in
 * createQuery's column order. Strings bind as text or SQL NULL, and the one Boolean field is
 * stored as an integer. A template that conflicts with an existing unique key overwrites that row
 * instead of making the insert fail.
 */
package app.database.generated;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;
import com.lorvarix.galbelor.database.entity.VehicleCheckTemplate;

public final class VehicleCheckTemplateInsertionAdapter extends EntityInsertionAdapter<VehicleCheckTemplate> {
    public VehicleCheckTemplateInsertionAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, VehicleCheckTemplate vehicleCheckTemplate) {
        VehicleCheckTemplate vehicleCheckTemplate2 = vehicleCheckTemplate;
        // vehicleCheckListId goes at position 1. Positions 2 to 10 follow the column list in
        // createQuery, which must stay in step with these bind calls.
        String str = vehicleCheckTemplate2.vehicleCheckListId;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = vehicleCheckTemplate2.checkListType;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
        String str3 = vehicleCheckTemplate2.createdBy;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str3);
        }
        String str4 = vehicleCheckTemplate2.customerId;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str4);
        }
        // checkListDefault is converted in two steps so that a null Boolean stays NULL in the
        // column instead of becoming 0. True gives 1, false gives 0, and null gives null.
        Boolean bool = vehicleCheckTemplate2.checkListDefault;
        Integer num;
        if (bool == null) {
            num = null;
        } else {
            num = bool.booleanValue() ? 1 : 0;
        }
        // bindLong stores the 1 or 0 at position 5. When there is no value, the column gets NULL.
        if (num == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, num.intValue());
        }
        // lastModifiedDate and minimumDuration are stored as text exactly as held, with no parsing
        // here.
        String str5 = vehicleCheckTemplate2.lastModifiedDate;
        if (str5 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str5);
        }
        String str6 = vehicleCheckTemplate2.minimumDuration;
        if (str6 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, str6);
        }
        String str7 = vehicleCheckTemplate2.name;
        if (str7 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, str7);
        }
        String str8 = vehicleCheckTemplate2.notes;
        if (str8 == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, str8);
        }
        String str9 = vehicleCheckTemplate2.vehicleType;
        if (str9 == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, str9);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `vehicle_checks` (`vehicleCheckListId`,`checkListType`,`createdBy`,`customerId`,`checkListDefault`,`lastModifiedDate`,`minimumDuration`,`name`,`notes`,`vehicleType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
