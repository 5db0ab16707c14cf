/*
 * Holds one vehicle check submission: asset, template, result text, per-item checks, location,
 * odometer and notes. Only assetId, checkResult, checkTemplateId, submittedDate and checks are
 * non-nullable.
 */
package com.lorvarix.galbelor.model

data class VehicleCheckRequestDTO(
        val assetId: String,
        val checkResult: String,
        val checkTemplateId: String,
        val checkTemplateName: String?,
        val checkedBy: String?,
        val checks: List<ChecksRequestDTO>,
        val cleanliness: Int?,
        val latitude: Double?,
        val longitude: Double?,
        val odometer: Int?,
        val phoneNumber: String?,
        val submittedDate: String,
        val success: Boolean?,
        val untrackedVehicle: Boolean?,
        val vehicleType: String?,
        val note: String?
)
