/*
 * Runs the repository's expiry check and clear, turning a null check id into an empty one.
 */
package app.gartadex

suspend fun VehicleCheckMonitorViewModel.checkSubmissionExpiry(checkId: String?) {
    vehicleCheckMonitorRepository.checkSubmissionExpiryAndClear(checkId ?: "")
}
