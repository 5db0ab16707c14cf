/*
 * Maps an AssetCrossRef to the parameters of an insert-or-replace into AssetCrossRef. A row that
 * conflicts with an existing unique key replaces the old row instead of failing.
 * EntityInsertionAdapter compiles createQuery and calls bind for each entity it inserts.
 */
package app.database.generated;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.vehiclecheck.entity.AssetCrossRef;

import com.lorvarix.galbelor.database.AppDatabase;

public final class AssetCrossRefInsertionAdapter extends EntityInsertionAdapter<AssetCrossRef> {
    public AssetCrossRefInsertionAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, AssetCrossRef assetCrossRef) {
        AssetCrossRef assetCrossRef2 = assetCrossRef;
        // Parameter positions follow the column order in createQuery: id at 1 and
        // vehicleCheckListId at 2. A null field binds SQL NULL.
        String str = assetCrossRef2.id;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = assetCrossRef2.vehicleCheckListId;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `AssetCrossRef` (`id`,`vehicleCheckListId`) VALUES (?,?)";
    }
}
