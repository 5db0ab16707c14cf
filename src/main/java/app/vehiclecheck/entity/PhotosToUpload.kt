/*
 * Room row in photos_to_upload listing photo ids, allowing one row per asset, template, submission
 * date and issue.
 */
package app.vehiclecheck.entity

import androidx.room.Entity

@Entity(
        primaryKeys = ["assetId", "checkTemplateId", "submittedDate", "issueId"],
        tableName = "photos_to_upload",
)
data class PhotosToUpload(
        @JvmField val assetId: String,
        @JvmField val checkTemplateId: String,
        @JvmField val submittedDate: String,
        @JvmField val issueId: String,
        @JvmField val photoIds: List<String>
)
