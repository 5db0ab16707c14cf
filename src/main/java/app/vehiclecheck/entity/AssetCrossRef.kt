/*
 * Room junction row; the pair of id and vehicleCheckListId is its composite primary key.
 */
package app.vehiclecheck.entity

import androidx.room.Entity

@Entity(primaryKeys = ["id", "vehicleCheckListId"])
data class AssetCrossRef(
    @JvmField val id: String,
    @JvmField val vehicleCheckListId: String
)
