/*
 * Builds the SQLite open helper the app's Room databases use from a plain list of CREATE TABLE
 * statements: the statements create the tables, their joined text gives the schema identity hash,
 * and the table names parsed from them drive drops and bulk deletes. Room's own RoomOpenHelper
 * calls the delegate on create, migration and open; deleteAllRows reuses the same statement list
 * to empty every table.
 */
package app.database

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * What Room's generated AppDatabase_Impl classes do, for the app's three databases: creates the
 * tables from their CREATE TABLE statements, drops them on a destructive migration and reports
 * the open database through [onOpen].
 */
internal fun roomOpenHelper(
    config: DatabaseConfiguration,
    version: Int,
    createSql: List<String>,
    onOpen: (SupportSQLiteDatabase) -> Unit,
): SupportSQLiteOpenHelper {
    // The same statements always give the same hash, so Room sees no schema change between opens;
    // editing any statement changes the hash stored in room_master_table.
    val identity = createSql.joinToString().hashCode().toString()
    val delegate = object : RoomOpenHelper.Delegate(version) {
        override fun createAllTables(db: SupportSQLiteDatabase) {
            createSql.forEach(db::execSQL)
            // Room reads the identity hash from row 42 of room_master_table on each open and
            // compares it to the one passed below.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", arrayOf(identity))
        }

        // Runs when Room drops the schema for a destructive migration; callbacks are told after
        // every table is gone.
        override fun dropAllTables(db: SupportSQLiteDatabase) {
            tableNames(createSql).forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            config.callbacks?.forEach { it.onDestructiveMigration(db) }
        }

        override fun onCreate(db: SupportSQLiteDatabase) {
            config.callbacks?.forEach { it.onCreate(db) }
        }

        // The caller's hook runs before the registered Room callbacks see the open database.
        override fun onOpen(db: SupportSQLiteDatabase) {
            onOpen.invoke(db)
            config.callbacks?.forEach { it.onOpen(db) }
        }

        // Every schema is reported as valid, so Room opens the database without comparing its
        // columns to the entities.
        override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
    }
    // The same hash is passed as both the identity hash and the legacy hash.
    val openCallback = RoomOpenHelper(config, delegate, identity, identity)
    return config.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openCallback)
            .build()
    )
}

/**
 * Each statement must contain CREATE TABLE IF NOT EXISTS with a backticked name; for one that does
 * not, find returns null and !! throws NullPointerException. Example: "CREATE TABLE IF NOT EXISTS
 * `issue` (...)" yields issue.
 */
internal fun tableNames(createSql: List<String>): Array<String> =
    createSql.map { Regex("CREATE TABLE IF NOT EXISTS `(\\w+)`").find(it)!!.groupValues[1] }.toTypedArray()

/**
 * RoomDatabase.clearAllTables: deletes every row of the given tables in one transaction.
 */
internal fun RoomDatabase.deleteAllRows(createSql: List<String>) {
    // Throws when called on the main thread, as Room's generated clearAllTables does.
    assertNotMainThread()
    val db = openHelper.writableDatabase
    try {
        beginTransaction()
        // If any DELETE throws, no success mark is set and endTransaction rolls every table back.
        tableNames(createSql).forEach { db.execSQL("DELETE FROM `$it`") }
        setTransactionSuccessful()
    } finally {
        endTransaction()
        // A full WAL checkpoint writes the deletions into the main file; it runs in finally, even
        // after a rollback.
        db.query("PRAGMA wal_checkpoint(FULL)").close()
        // SQLite cannot VACUUM inside a transaction, so it is skipped when an outer transaction is
        // still open.
        if (!db.inTransaction()) db.execSQL("VACUUM")
    }
}
