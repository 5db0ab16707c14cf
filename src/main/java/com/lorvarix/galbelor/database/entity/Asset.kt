/*
 * Room row and Moshi-generated JSON model for one asset, keyed by a string id that the caller
 * supplies. Every other field is nullable, and tags needs a registered type converter to be
 * stored.
 */
package com.lorvarix.galbelor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = "asset")
data class Asset(
  @PrimaryKey(autoGenerate = false)
  @JvmField val id: String,
  @JvmField val defaultDriverId: String?,
  @JvmField val groupId: String?,
  @JvmField val groupName: String?,
  @JvmField val make: String?,
  @JvmField val model: String?,
  @JvmField val name: String?,
  @JvmField val registration: String?,
  @JvmField val status: String?,
  @JvmField val tags : List<String>?,
  @JvmField val untrackedVehicle: Boolean?,
)
