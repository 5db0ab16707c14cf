/*
 * Checklist row whose JSON "id" maps to checkListId. Room ignores issues, which defaults to empty.
 * @JvmOverloads adds Java constructors that leave out defaulted arguments.
 */
package com.lorvarix.galbelor.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = "checklists")
data class CheckList @JvmOverloads constructor(
  @PrimaryKey(autoGenerate = false) @Json(name = "id") @JvmField val checkListId : String,
  @Ignore @JvmField val issues : List<Issue> = emptyList(),
  @JvmField val topic : String?,
  @JvmField var vehicleCheckListCreatorId: String? = null
)
