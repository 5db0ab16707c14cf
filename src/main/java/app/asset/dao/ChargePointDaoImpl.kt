/*
 * Hand-written Room access for the chargepoint table: an insertion adapter binds the twelve
 * columns of each ChargePoint, turning the connectors and entrance position into JSON text through
 * two converters, and a shared DELETE statement clears the table. Both public methods run inside
 * their own database transaction and refuse to run inside a suspending transaction.
 */
package app.asset.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.bumptech.glide.manager.EntrancePositionConverter
import com.lorvarix.live_events.database.AppDatabase
import com.lorvarix.live_events.database.entity.ChargePoint
import dates.DateConverter

/**
 * Room access object for the `chargepoint` table; connectors and the entrance position are
 * stored as JSON text.
 */
class ChargePointDaoImpl(private val db: AppDatabase) : ChargePointDao(db) {
    private val connectorsConverter = DateConverter()
    private val entranceConverter = EntrancePositionConverter()

    /**
     * INSERT OR REPLACE means a row whose key already exists is replaced rather than failing the
     * batch.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<ChargePoint>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `chargepoint` (`poolId`,`distanceKms`,`name`,`latitude`,`longitude`,`addressCity`,`addressStreet`,`addressPostalCode`,`hasConnectorsAvailable`,`brand`,`connectors`,`entrancePosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholder indexes are 1-based and must match the column order in createQuery; poolId,
        // latitude and longitude are bound directly, while each nullable field binds SQL NULL when
        // absent.
        override fun bind(statement: SupportSQLiteStatement, entity: ChargePoint) {
            statement.bindString(1, entity.poolId)
            entity.distanceKms?.let { statement.bindDouble(2, it) } ?: statement.bindNull(2)
            entity.name?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            statement.bindDouble(4, entity.latitude)
            statement.bindDouble(5, entity.longitude)
            entity.addressCity?.let { statement.bindString(6, it) } ?: statement.bindNull(6)
            entity.addressStreet?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
            entity.addressPostalCode?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
            // SQLite has no boolean type, so true is stored as 1 and false as 0.
            entity.hasConnectorsAvailable?.let { statement.bindLong(9, if (it) 1 else 0) } ?: statement.bindNull(9)
            entity.brand?.let { statement.bindString(10, it) } ?: statement.bindNull(10)
            // When a converter returns null for a value, the column is stored as NULL rather than
            // as JSON text.
            connectorsConverter.toJson(entity.connectors)?.let { statement.bindString(11, it) } ?: statement.bindNull(11)
            entranceConverter.toJson(entity.entrancePosition)?.let { statement.bindString(12, it) } ?: statement.bindNull(12)
        }
    }

    private val deleteAllStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM chargepoint"
    }

    /**
     * All rows go in one transaction, so a failure partway leaves the table as it was;
     * endTransaction in finally commits only if setTransactionSuccessful was reached.
     */
    override fun insertChargePoints(chargePoint: ArrayList<ChargePoint>) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            insertionAdapter.insert(chargePoint)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns the number of rows deleted, 0 for an empty table.
     */
    override fun deleteAllChargePoints(): Int {
        db.assertNotSuspendingTransaction()
        // The shared statement is acquired before the transaction and released in finally, so it
        // is returned for reuse even when the delete throws.
        val statement = deleteAllStatement.acquire()
        db.beginTransaction()
        try {
            val rows = statement.executeUpdateDelete()
            db.setTransactionSuccessful()
            return rows
        } finally {
            db.endTransaction()
            deleteAllStatement.release(statement)
        }
    }
}
