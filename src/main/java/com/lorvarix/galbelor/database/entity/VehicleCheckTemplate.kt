/*
 * Describes a vehicle check template that is both a Room row in vehicle_checks and a Moshi JSON
 * object, with vehicleCheckListId as the primary key under the JSON name "id" and checkListDefault
 * under "default".
 */
package com.lorvarix.galbelor.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(tableName = "vehicle_checks")
@JsonClass(generateAdapter = true)
data class VehicleCheckTemplate
/**
 * Room is told to ignore this full constructor; checkList is ignored too, so it is never stored as
 * a column and only comes from JSON or later assignment.
 */
@Ignore
constructor(
    @PrimaryKey(autoGenerate = false) @Json(name = "id") @JvmField val vehicleCheckListId: String,
    @Ignore @JvmField var checkList: List<CheckList>,
    @JvmField val checkListType: String?,
    @JvmField val createdBy: String?,
    @JvmField val customerId: String?,
    @Json(name = "default") @JvmField val checkListDefault: Boolean?,
    @JvmField val lastModifiedDate: String?,
    @JvmField val minimumDuration: String?,
    @JvmField val name: String?,
    @JvmField val notes: String?,
    @JvmField val vehicleType: String?

) {
    // Constructor Room can use, supplying an empty checkList.
    constructor(
        vehicleCheckListId: String,
        checkListType: String?,
        createdBy: String?,
        customerId: String?,
        checkListDefault: Boolean?,
        lastModifiedDate: String?,
        minimumDuration: String?,
        name: String?,
        notes: String?,
        vehicleType: String?
    ) : this(
            vehicleCheckListId, listOf(), checkListType, createdBy, customerId, checkListDefault,
            lastModifiedDate, minimumDuration, name, notes, vehicleType
    )
}
