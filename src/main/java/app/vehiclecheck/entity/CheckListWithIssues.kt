/*
 * Room relation result that pairs a CheckList with every Issue whose checkListIssueCreatorId
 * equals its checkListId. When nothing matches, the list is empty.
 */
package app.vehiclecheck.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.lorvarix.galbelor.database.entity.CheckList
import com.lorvarix.galbelor.database.entity.Issue

data class CheckListWithIssues(
        @Embedded
        val checkList: CheckList,
        @Relation(
                parentColumn = "checkListId",
                entityColumn = "checkListIssueCreatorId",
                entity = Issue::class,
        )
        val issues: List<Issue>
)
