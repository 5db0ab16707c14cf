package com.lorvarix.galbelor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Issues get their own table because CheckList.issues is not stored. The JSON key "id" maps to
 * issueId and must be present.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "issue")
data class Issue(
  @JvmField val description: String?,
  @PrimaryKey(autoGenerate = false) @Json(name = "id") @JvmField val issueId : String,
  @JvmField val name: String?,
  @JvmField val priority: String?,
  @JvmField val type : String?,
  // This must be var to allow setting it after the data object is created.
  @JvmField var checkListIssueCreatorId: String? = null
)
