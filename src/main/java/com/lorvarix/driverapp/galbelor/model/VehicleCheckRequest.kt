/*
 * Holds one vehicle check submission as a set of read-only values that can only be created through
 * the nested Builder, because the constructor is private. Callers create a Builder, chain setters
 * that each return that same Builder, and call build to copy the current values into a new
 * request. Any field left unset keeps the Builder's default.
 */
package com.lorvarix.driverapp.galbelor.model

import com.lorvarix.galbelor.model.CheckResult
import com.lorvarix.galbelor.model.ChecksRequestDTO

class VehicleCheckRequest
/**
 * Private, so every instance comes from Builder.build, which passes its values by position in this
 * parameter order.
 */
private constructor(
    /**
     * Vehicle Asset ID
     */
    val assetId: String,

    /**
     * Check result
     */
    val checkResult: CheckResult?,

    /**
     * Vehicle Check ID
     */
    val checkTemplateId: String?,

    /**
     * Vehicle Check name
     */
    val checkTemplateName: String?,

    /**
     * The person who performed the check
     */
    val checkedBy: String?,

    /**
     * Vehicle Check inspection lines
     */
    val checks: List<ChecksRequestDTO>,

    /**
     * Vehicle Cleanliness rating
     */
    val cleanliness: Int?,

    /**
     * Vehicle location latitude
     */
    val latitude: Double?,

    /**
     * Vehicle location longitude
     */
    val longitude: Double?,

    /**
     * Vehicle Odometer
     */
    val odometer: Int?,

    /**
     * Driver phone number
     */
    val phoneNumber: String?,

    /**
     * Vehicle Check submission date
     */
    val submittedDate: String,

    /**
     * Overall result of check
     */
    val success: Boolean?,

    /**
     * Whether the vehicle is untracked
     */
    val untrackedVehicle: Boolean?,

    /**
     * Vehicle Type
     */
    val vehicleType: String?,

    /**
     * Note
     */
    val note: String?
) {

    // Mutable holder for the request fields, with equals, hashCode and copy generated because it
    // is a data class. Unset fields use these defaults: an empty string for assetId and
    // submittedDate, an empty checks list, and a cleanliness of 5 rather than null.
    data class Builder(
        private var assetId: String = "",
        private var checkResult: CheckResult? = null,
        private var checkTemplateId: String? = null,
        private var checkTemplateName: String? = null,
        private var checkedBy: String? = null,
        private var checks: List<ChecksRequestDTO> = listOf(),
        private var cleanliness: Int? = 5,
        private var latitude: Double? = null,
        private var longitude: Double? = null,
        private var odometer: Int? = null,
        private var phoneNumber: String? = null,
        private var submittedDate: String = "",
        private var success: Boolean? = null,
        private var untrackedVehicle: Boolean? = null,
        private var vehicleType: String? = null,
        private var note: String? = null
    ) {
        /**
         * Each setter stores its argument and returns this Builder through apply, so calls chain,
         * as in Builder().assetId("A1").odometer(1200).build().
         */
        fun assetId(assetId: String) = apply { this.assetId = assetId }
        fun checkResult(checkResult: CheckResult?) = apply { this.checkResult = checkResult }
        /**
         * Takes a non-null String, so this setter cannot reset the template ID to null; it stays
         * null only if the setter is never called.
         */
        fun checkTemplateId(checkTemplateId: String)  = apply { this.checkTemplateId = checkTemplateId }
        fun checkTemplateName(checkTemplateName: String?) = apply { this.checkTemplateName = checkTemplateName }
        fun checkedBy(checkedBy: String?) = apply { this.checkedBy = checkedBy }
        fun checks(checks: List<ChecksRequestDTO>) = apply { this.checks = checks }
        fun cleanliness(cleanliness: Int?) = apply { this.cleanliness = cleanliness }
        fun latitude(latitude: Double?) = apply { this.latitude = latitude }
        fun longitude(longitude: Double?) = apply { this.longitude = longitude }
        fun odometer(odometer: Int?) = apply { this.odometer = odometer }
        fun phoneNumber(phoneNumber: String?) = apply { this.phoneNumber = phoneNumber }
        fun submittedDate(submittedDate: String) = apply { this.submittedDate = submittedDate }
        fun success(success: Boolean?) = apply { this.success = success }
        fun untrackedVehicle(untrackedVehicle: Boolean?) = apply { this.untrackedVehicle = untrackedVehicle }
        fun vehicleType(vehicleType: String?) = apply { this.vehicleType = vehicleType }
        fun note(note: String?) = apply { this.note = note }
        /**
         * Copies the current values into a new request by position, so adding or reordering a
         * field means changing both lists together. The later mapping to VehicleCheckRequestDTO
         * asserts that checkResult and checkTemplateId are non-null, so both must be set before
         * that mapping runs.
         */
        fun build() = VehicleCheckRequest(assetId, checkResult, checkTemplateId,
            checkTemplateName, checkedBy, checks,cleanliness, latitude, longitude,
            odometer, phoneNumber, submittedDate, success,
            untrackedVehicle, vehicleType, note)
    }

}
