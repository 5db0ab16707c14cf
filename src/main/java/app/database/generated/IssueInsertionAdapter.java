/*
 * Binds an Issue to an insert-or-replace into the issue table, with six parameters in the column
 * order of createQuery. A row that conflicts on a unique constraint is deleted and the new row
 * inserted, rather than the insert failing.
 */
package app.database.generated;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;
import com.lorvarix.galbelor.database.entity.Issue;

public final class IssueInsertionAdapter extends EntityInsertionAdapter<Issue> {
    public IssueInsertionAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Issue issue) {
        Issue issue2 = issue;
        // Position 1 is description, not issueId. The bind order follows the column list in
        // createQuery, so reordering either side alone would put values into the wrong columns.
        String str = issue2.description;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = issue2.issueId;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
        String str3 = issue2.name;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str3);
        }
        String str4 = issue2.priority;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str4);
        }
        String str5 = issue2.type;
        if (str5 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str5);
        }
        // checkListIssueCreatorId goes at position 6. As with every field here, a null value binds
        // SQL NULL.
        String str6 = issue2.checkListIssueCreatorId;
        if (str6 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str6);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `issue` (`description`,`issueId`,`name`,`priority`,`type`,`checkListIssueCreatorId`) VALUES (?,?,?,?,?,?)";
    }
}
