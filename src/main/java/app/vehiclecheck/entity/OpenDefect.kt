package app.vehiclecheck.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorvarix.galbelor.model.History

/**
 * itemId must be supplied, never generated; history and photoIds need type converters to be
 * stored.
 */
@Entity(tableName = "defects")
data class OpenDefect(
        @PrimaryKey(autoGenerate = false) val itemId: String,
        var defectiveVehicleId: String,
        val category: String,
        val closeableByDriver: Boolean?,
        val critical: Boolean?,
        val description: String?,
        val history: List<History>?,
        val issueDescription: String?,
        val issueTopic: String?,
        val status: String?,
        val submittedDate: String?,
        val photoIds: List<String>?
)
