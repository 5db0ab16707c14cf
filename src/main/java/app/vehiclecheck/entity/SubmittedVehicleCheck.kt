/*
 * Room row in submitted_checks storing only a check's asset, template and date key.
 */
package app.vehiclecheck.entity

import androidx.room.Entity

@Entity(tableName = "submitted_checks",
    primaryKeys = ["assetId", "checkTemplateId", "submittedDate"])
data class SubmittedVehicleCheck(
    @JvmField val assetId: String,
    @JvmField val checkTemplateId: String,
    @JvmField val submittedDate: String
)
