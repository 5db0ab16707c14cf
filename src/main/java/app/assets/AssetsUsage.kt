package app.assets

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

/**
 * Represents the usage of an asset.
 * This data class is mapped to a Room entity, for the "assets_usage" table.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "assets_usage")
data class AssetsUsage(@PrimaryKey(autoGenerate = false) @JvmField val id: String, @ColumnInfo(name = "name") @JvmField val assetName: String?, @JvmField val registration: String?, @ColumnInfo(name = "type") @JvmField val assetType: String?, @JvmField val countVch: Int, @JvmField val lastDateVch: String?, @JvmField val countAssign: Int, @JvmField val lastDateAssign: String?, @JvmField val isUntracked: Boolean) {
    /**
     * Only id is quoted in the output; null fields print as null.
     */
    override fun toString(): String =
        "AssetsUsage(id='$id', name=$assetName, registration=$registration,type=$assetType, countVCH=$countVch, lastDateVCH=$lastDateVch, countAssign=$countAssign, lastDateAssign=$lastDateAssign, isUntracked=$isUntracked)"
}
