package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorvarix.galbelor.database.AppDatabase_Impl

/**
 * vehicle_checks_db 5 to 6: adds the tables version 6 has and 5 lacks; stored rows stay.
 */
object DatabaseMigrations : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDatabase_Impl.createSql.forEach(db::execSQL)
    }
}
