/*
 * Room row in completed_checks holding one finished vehicle check with its results, readings,
 * location and contact fields. The key fields, checkResult and checks are non-null; most others
 * may be null.
 */
package app.vehiclecheck.entity

import androidx.room.Entity
import com.lorvarix.galbelor.model.CheckResult
import com.lorvarix.galbelor.model.ChecksRequestDTO

/**
 * Because the key includes the submittedDate string, a repeat check of the same asset and template
 * with a different date adds a new row. An identical date string collides with the existing row.
 */
@Entity(
        tableName = "completed_checks",
        primaryKeys = ["assetId", "checkTemplateId", "submittedDate"]
)
data class CompletedVehicleCheck(
        @JvmField val assetId: String,
        @JvmField val checkResult: CheckResult,
        @JvmField val checkTemplateId: String,
        @JvmField val checkTemplateName: String?,
        @JvmField val checkedBy: String?,
        @JvmField val checks: List<ChecksRequestDTO>,
        @JvmField val cleanliness: Int?,
        @JvmField val latitude: Double?,
        @JvmField val longitude: Double?,
        @JvmField val odometer: Int?,
        @JvmField val phoneNumber: String?,
        @JvmField val submittedDate: String,
        @JvmField val success: Boolean?,
        @JvmField val untrackedVehicle: Boolean?,
        @JvmField val vehicleType: String?,
        @JvmField val note: String?,
        @JvmField val recipient: String?,
        @JvmField val units: String?
)
