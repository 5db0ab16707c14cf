package app.galbelor.repository

// Removes stored vehicle checks that are older than a configurable number of days.
interface VehicleCheckMonitor {
    /**
     * Checks of every asset are examined; assetId names the active vehicle.
     */
    suspend fun checkSubmissionExpiryAndClear(assetId: String)
}
