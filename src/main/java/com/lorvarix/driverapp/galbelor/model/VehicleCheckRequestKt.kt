package com.lorvarix.driverapp.galbelor.model

import com.lorvarix.galbelor.model.VehicleCheckRequestDTO

// Map DriverApp model to DTO
fun VehicleCheckRequest.toVehicleCheckRequestDTO() = VehicleCheckRequestDTO(
    assetId = assetId,
    checkResult = checkResult?.name!!,
    checkTemplateId = checkTemplateId!!,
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
    note = note
)
