package app.vehiclecheck.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.lorvarix.galbelor.database.entity.CheckList
import com.lorvarix.galbelor.database.entity.VehicleCheckTemplate

/**
 * A check template with its check lists and their issues.
 */
data class VehicleCheck(
    @Embedded val template: VehicleCheckTemplate,
    @Relation(
        parentColumn = "vehicleCheckListId",
        entityColumn = "vehicleCheckListCreatorId",
        entity = CheckList::class,
    )
    val checks: List<CheckListWithIssues>
)
