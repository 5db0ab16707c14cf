package app.vehiclecheck.entity

import androidx.room.Entity

/**
 * One row per issue within a submission, keyed to that check.
 */
@Entity(
        primaryKeys = ["assetId", "checkTemplateId", "submittedDate", "issueId"],
        tableName = "photos_to_upload",
)
data class PhotosToUpload(
        val assetId: String,
        val checkTemplateId: String,
        val submittedDate: String,
        val issueId: String,
        val photoIds: List<String>
)
