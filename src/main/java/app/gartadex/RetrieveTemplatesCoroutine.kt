/*
 * Loads a vehicle's check templates and publishes them both on templatesChannel and in the view
 * model's templates field. Online, a successful deleteVehicleCheck call leads straight to reading
 * and publishing the vehicle's checks. Otherwise the vehicle's stored checks are read again, and
 * if that list is empty while online, completed checks are published in its place.
 */
package app.gartadex

import app.analytics.Logger

class RetrieveTemplatesCoroutine constructor(
    private val offline: Boolean,
    private val viewModel: VehicleCheckTemplatesViewModel,
    private val vehicleId: String,
) {
    suspend fun execute() {
        // Online, the templates are refreshed first; the early return needs that to succeed.
        if (!offline) {
            if (viewModel.vehicleCheckRepository.deleteVehicleCheck(vehicleId)) {
                val checks =
                    viewModel.vehicleCheckRepository.getChecksForVehicle(
                        vehicleId,
                    )
                viewModel.templatesChannel.emit(checks)
                viewModel.templates = checks
                return
            }
        }

        // Fall back to the locally stored templates
        Logger.LogPrinter.debug("VCEntitlement", "offline or backend wasn't able to fetch the templates, returning from cache")

        val checks =
            viewModel.vehicleCheckRepository.getChecksForVehicle(
                vehicleId,
            )

        // Offline, even an empty list is published as is; online with zero checks for the vehicle,
        // the else branch swaps in getCompletedChecks instead.
        if (offline || checks.isNotEmpty()) {
            viewModel.templatesChannel.emit(
                checks,
            )
            viewModel.templates = checks
        } else {
            // list is empty here
            val checks =
                viewModel.vehicleCheckRepository.getCompletedChecks()

            viewModel.templatesChannel.emit(
                checks
            )
            viewModel.templates = checks
        }
    }
}
