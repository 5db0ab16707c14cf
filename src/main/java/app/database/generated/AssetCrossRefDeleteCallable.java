/*
 * Deletes the AssetCrossRef rows for one id whose vehicleCheckListId is not in a given list, and
 * returns how many rows were removed. The SQL is built on each call because the NOT IN clause
 * needs one placeholder per list entry, so it cannot be one fixed shared statement. Values are
 * bound in placeholder order, and then the delete runs inside a transaction on the DAO's database.
 */
package app.database.generated;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class AssetCrossRefDeleteCallable implements Callable {
    public final String id;
    public final VehicleCheckDaoImpl vehicleDao;
    /**
     * These are the vehicleCheckListIds to keep. Each one becomes a placeholder, bound from index
     * 2 onward in iteration order.
     */
    public final List vehicleCheckListIds;

    public AssetCrossRefDeleteCallable(VehicleCheckDaoImpl vehicleCheckDaoImpl, ArrayList arrayList, String str) {
        this.vehicleDao = vehicleCheckDaoImpl;
        this.vehicleCheckListIds = arrayList;
        this.id = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM AssetCrossRef where id IN (");
        String str = "?";
        newStringBuilder.append(str);
        newStringBuilder.append(")");
        newStringBuilder.append(" AND vehicleCheckListId NOT IN (");
        List list = this.vehicleCheckListIds;
        // For a list of two ids this gives "... NOT IN (?,?)", so the full statement has three
        // parameters in all.
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.vehicleDao.database.compileStatement(newStringBuilder.toString());
        String str2 = this.id;
        if (str2 == null) {
            compileStatement.bindNull(1);
        } else {
            compileStatement.bindString(1, str2);
        }
        // Index 1 holds the id, so list entries start at 2. In the two-id example they are bound
        // at 2 and 3.
        int i = 2;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str3 = (String) it.next();
            if (str3 == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, str3);
            }
            i++;
        }
        RoomDatabase roomDatabase = this.vehicleDao.database;
        roomDatabase.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, which becomes the boxed
            // Integer result of the callable.
            Integer valueOf = Integer.valueOf(compileStatement.executeUpdateDelete());
            roomDatabase.setTransactionSuccessful();
            return valueOf;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
