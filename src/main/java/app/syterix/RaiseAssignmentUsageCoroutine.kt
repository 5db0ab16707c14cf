/*
 * Records one more assignment of a vehicle in the asset usage table. An existing row gets its
 * assignment count raised by one and its date refreshed. A missing row is inserted with an
 * assignment count of 1 and the current time, its VCH count at zero, and the untracked flag taken
 * from the caller.
 */
package app.syterix

import app.analytics.Logger
import app.assets.AssetsUsage
import app.util.currentTimestamp
import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO

fun raiseAssignmentUsageCoroutine(
    vehicle: VehicleTempDTO,
    viewModel: DatabaseViewModel,
    untracked: Boolean
) {
    // A vehicle without an id changes nothing.
    vehicle.id?.let { id ->
        val storedUsage = viewModel.assetUsageDao.findById(id)
        // The lookup and the following write are separate DAO calls.
        if (storedUsage != null) {
            Logger.LogPrinter.debug(
                "Driver App",
                "usageStats with $id exists, updating assignment usage count to ${storedUsage.countAssign + 1}"
            )
            // Example: a stored count of 4 is written back as 5 together with the current
            // timestamp.
            viewModel.assetUsageDao.updateAssignCount(
                count = storedUsage.countAssign + 1,
                date = currentTimestamp(),
                id = id
            )
        } else {
            Logger.LogPrinter.debug(
                "Driver App",
                "usageStats with $id DOES NOT exist, inserting assignment usage with 1"
            )
            viewModel.assetUsageDao.insertUsage(
                AssetsUsage(
                    id = vehicle.id!!,
                    assetName = vehicle.name,
                    registration = vehicle.registration,
                    assetType = vehicle.type,
                    countVch = 0,
                    lastDateVch = "",
                    countAssign = 1,
                    lastDateAssign = currentTimestamp(),
                    isUntracked = untracked
                )
            )
        }
    }
}
