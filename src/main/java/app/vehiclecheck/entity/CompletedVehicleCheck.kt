package app.vehiclecheck.entity

import androidx.room.Entity
import com.lorvarix.galbelor.model.CheckResult
import com.lorvarix.galbelor.model.ChecksRequestDTO

/**
 * submittedDate is part of the key, so the same asset and template can be stored once per
 * submission time.
 */
@Entity(
        tableName = "completed_checks",
        primaryKeys = ["assetId", "checkTemplateId", "submittedDate"]
)
/**
 * checkResult and checks are not plain column types, so the database needs type converters for
 * them.
 */
data class CompletedVehicleCheck(
        val assetId: String,
        val checkResult: CheckResult,
        val checkTemplateId: String,
        val checkTemplateName: String?,
        val checkedBy: String?,
        val checks: List<ChecksRequestDTO>,
        val cleanliness: Int?,
        val latitude: Double?,
        val longitude: Double?,
        val odometer: Int?,
        val phoneNumber: String?,
        val submittedDate: String,
        val success: Boolean?,
        val untrackedVehicle: Boolean?,
        val vehicleType: String?,
        val note: String?,
        val recipient: String?,
        val units: String?
)
