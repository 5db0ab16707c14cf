/*
 * Room relation result that embeds a Vehicle row with templates reached through AssetCrossRef. The
 * junction's id matches the vehicle's id, and the junction's vehicleCheckListId matches
 * VehicleCheckTemplate rows.
 */
package app.vehiclecheck.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.lorvarix.galbelor.database.entity.VehicleCheckTemplate

data class AssetWithVehicleCheckTemplates(
        @Embedded val asset: Vehicle,
        @Relation(
                parentColumn = "id",
                entityColumn = "vehicleCheckListId",
                entity = VehicleCheckTemplate::class,
                associateBy = Junction(AssetCrossRef::class)
        )
        val templates: List<VehicleCheck>
)
