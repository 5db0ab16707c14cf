package app.vehiclecheck.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only the id is stored, and it must be supplied, not generated.
 */
@Entity(tableName = "vehicle")
data class Vehicle constructor(
    @PrimaryKey(autoGenerate = false) @JvmField val id: String //vehicle-id
)
