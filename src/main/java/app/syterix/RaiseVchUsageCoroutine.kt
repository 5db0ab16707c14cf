/*
 * Records one more VCH use of a vehicle in the asset usage table. An existing row gets its VCH
 * count raised by one and its VCH date refreshed. A missing row is inserted with a VCH count of 1
 * and the current time, and its assignment count at zero. Its untracked flag is read from the
 * vehicle, and a null counts as false.
 */
package app.syterix

import app.analytics.Logger
import app.assets.AssetsUsage
import app.util.currentTimestamp
import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO

fun raiseVchUsageCoroutine(
    vehicle: VehicleTempDTO,
    viewModel: DatabaseViewModel
) {
    // A vehicle without an id changes nothing.
    vehicle.id?.let { id ->
        val storedUsage = viewModel.assetUsageDao.findById(id)
        if (storedUsage != null) {
            Logger.LogPrinter.debug(
                "Driver App",
                "usageStats with $id exists, updating VCH usage count to ${storedUsage.countVch + 1}"
            )
            // Example: a stored VCH count of 2 becomes 3, stamped with the current time.
            viewModel.assetUsageDao.updateVchCount(
                count = storedUsage.countVch + 1,
                date = currentTimestamp(),
                id = id
            )
        } else {
            Logger.LogPrinter.debug(
                "Driver App",
                "usageStats with $id DOES NOT exist, inserting VCH usage with 1"
            )
            viewModel.assetUsageDao.insertUsage(
                AssetsUsage(
                    id = vehicle.id!!,
                    assetName = vehicle.name,
                    registration = vehicle.registration,
                    assetType = vehicle.type,
                    countVch = 1,
                    lastDateVch = currentTimestamp(),
                    countAssign = 0,
                    lastDateAssign = "",
                    isUntracked = vehicle.untrackedVehicle ?: false
                )
            )
        }
    }
}
