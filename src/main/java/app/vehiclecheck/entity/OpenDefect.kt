/*
 * Room row in the defects table for one open defect, keyed only by itemId, so saving a second item
 * with the same id collides.
 */
package app.vehiclecheck.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorvarix.galbelor.model.History

/**
 * defectiveVehicleId is a var, so it can be reassigned in place after construction; every other
 * field is fixed.
 */
@Entity(tableName = "defects")
data class OpenDefect(
        @PrimaryKey(autoGenerate = false) @JvmField val itemId: String,
        @JvmField var defectiveVehicleId: String,
        @JvmField val category: String,
        @JvmField val closeableByDriver: Boolean?,
        @JvmField val critical: Boolean?,
        @JvmField val description: String?,
        @JvmField val history: List<History>?,
        @JvmField val issueDescription: String?,
        @JvmField val issueTopic: String?,
        @JvmField val status: String?,
        @JvmField val submittedDate: String?,
        @JvmField val photoIds: List<String>?
)
