/*
 * Rebuilds the upload request from a stored completed check, copying each field under the same
 * name.
 */
package mapper

import app.vehiclecheck.entity.CompletedVehicleCheck
import com.lorvarix.galbelor.model.VehicleCheckRequestDTO

/**
 * Turns a stored completed check back into the request that uploads it.
 */
object VehicleCheckMapper {
    /**
     * checkResult is the only field not copied as is: the request gets its name as a String; note
     * stays last, matching the named arguments.
     */
    fun toVehicleCheckRequestDto(check: CompletedVehicleCheck) = VehicleCheckRequestDTO(
        assetId = check.assetId,
        checkResult = check.checkResult.name,
        checkTemplateId = check.checkTemplateId,
        checkTemplateName = check.checkTemplateName,
        checkedBy = check.checkedBy,
        checks = check.checks,
        cleanliness = check.cleanliness,
        latitude = check.latitude,
        longitude = check.longitude,
        odometer = check.odometer,
        phoneNumber = check.phoneNumber,
        submittedDate = check.submittedDate,
        success = check.success,
        untrackedVehicle = check.untrackedVehicle,
        vehicleType = check.vehicleType,
        note = check.note,
    )
}
