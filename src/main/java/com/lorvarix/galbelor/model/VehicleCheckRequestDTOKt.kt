/*
 * Maps a check request onto two entity forms: a full completed record, and a minimal submitted
 * record identified by asset, template and submission date.
 */
package com.lorvarix.galbelor.model

import app.vehiclecheck.entity.CompletedVehicleCheck
import app.vehiclecheck.entity.SubmittedVehicleCheck

/**
 * The request has no units or recipient, so the caller must supply them; every other field is
 * copied across by name, with the result text turned into a CheckResult.
 */
fun VehicleCheckRequestDTO.toCompletedGalbeLor(units: String, recipient: String): CompletedVehicleCheck {
    return CompletedVehicleCheck(
        assetId = assetId,
        checkResult = CheckResult.valueOf(checkResult),
        checkTemplateId = checkTemplateId,
        checkTemplateName = checkTemplateName,
        checkedBy = checkedBy,
        checks = checks,
        cleanliness = cleanliness,
        latitude = latitude,
        longitude = longitude,
        odometer = odometer,
        phoneNumber = phoneNumber,
        submittedDate = submittedDate,
        success = success,
        untrackedVehicle = untrackedVehicle,
        vehicleType = vehicleType,
        note = note,
        recipient = recipient,
        units = units
    )
}

/**
 * Keeps only the three identifying fields; the result, checks, location and all other detail are
 * dropped.
 */
fun VehicleCheckRequestDTO.toSubmittedGalbeLor(): SubmittedVehicleCheck {
    return SubmittedVehicleCheck(
        assetId = assetId,
        checkTemplateId = checkTemplateId,
        submittedDate = submittedDate

    )
}
