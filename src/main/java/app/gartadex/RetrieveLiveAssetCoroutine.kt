/*
 * Loads the live asset's details into the view model's state flow.
 */
package app.gartadex

class RetrieveLiveAssetCoroutine(private val viewModel: VehicleCheckSubmissionViewModel) {
    suspend fun run() {
        viewModel.liveAsset.value = viewModel.liveAssetRepository.getAssetDetails()
    }
}
