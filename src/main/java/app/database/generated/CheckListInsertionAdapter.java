/*
 * Binds a CheckList to an insert-or-replace into the checklists table, with one parameter for each
 * column in the order createQuery lists them.
 */
package app.database.generated;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;
import com.lorvarix.galbelor.database.entity.CheckList;

public final class CheckListInsertionAdapter extends EntityInsertionAdapter<CheckList> {
    public CheckListInsertionAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CheckList checkList) {
        CheckList checkList2 = checkList;
        // Positions are checkListId 1, topic 2 and vehicleCheckListCreatorId 3. Each null field
        // binds SQL NULL rather than an empty string.
        String str = checkList2.checkListId;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = checkList2.topic;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
        String str3 = checkList2.vehicleCheckListCreatorId;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str3);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR REPLACE makes an insert that conflicts on a unique key overwrite the stored row
        // instead of throwing.
        return "INSERT OR REPLACE INTO `checklists` (`checkListId`,`topic`,`vehicleCheckListCreatorId`) VALUES (?,?,?)";
    }
}
