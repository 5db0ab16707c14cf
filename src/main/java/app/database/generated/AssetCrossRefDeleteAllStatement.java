/*
 * Supplies Room a shared, reusable prepared statement that clears every row of the AssetCrossRef
 * table, with no bound arguments.
 */
package app.database.generated;

import androidx.room.SharedSQLiteStatement;

import com.lorvarix.galbelor.database.AppDatabase;

public final class AssetCrossRefDeleteAllStatement extends SharedSQLiteStatement {
    public AssetCrossRefDeleteAllStatement(AppDatabase database) {
        super(database);
    }

    public String createQuery() {
        return "DELETE FROM AssetCrossRef";
    }
}
