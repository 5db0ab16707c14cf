/*
 * Supplies Room a shared, reusable statement that removes every row from the asset table, taking
 * no bound arguments.
 */
package app.database.generated;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AssetDeleteAllStatement extends SharedSQLiteStatement {
    public AssetDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "DELETE FROM asset";
    }
}
