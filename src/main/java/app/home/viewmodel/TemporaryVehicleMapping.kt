package app.home.viewmodel

import com.lorvarix.galbelor.database.entity.Asset
import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO

/**
 * An entitled vehicle as an entry of the temporary-vehicle list.
 */
fun Asset.toTemporaryVehicle() = VehicleTempDTO(
    id = id,
    registration = registration,
    name = name,
    groupId = groupId,
    groupName = groupName,
    defaultDriverId = defaultDriverId,
    status = status,
    untrackedVehicle = untrackedVehicle,
)
