/*
 * Provides a Room adapter that deletes the one asset row whose id matches the entity's id; the id
 * is the only bound argument.
 */
package app.database.generated;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvarix.galbelor.database.entity.Asset;

public final class AssetDeleteAdapter extends EntityDeletionOrUpdateAdapter<Asset> {
    public AssetDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `asset` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Asset entity) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such an entity deletes
        // nothing.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.id);
        }
    }
}
