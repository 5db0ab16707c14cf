package com.lorvarix.galbelor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

/**
 * The id is required: JSON without it, or with null, fails to parse. Renaming fields changes both
 * column and JSON names.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "asset")
data class Asset(
  @PrimaryKey(autoGenerate = false)
  val id: String,
  val defaultDriverId: String?,
  val groupId: String?,
  val groupName: String?,
  val make: String?,
  val model: String?,
  val name: String?,
  val registration: String?,
  val status: String?,
  val tags : List<String>?,
  val untrackedVehicle: Boolean?,
)
