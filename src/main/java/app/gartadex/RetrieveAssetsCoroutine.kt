/*
 * Fetches the asset list from the check API into view model state.
 */
package app.gartadex

class RetrieveAssetsCoroutine(private val viewModel: VehicleCheckSubmissionViewModel) {
    suspend fun run() {
        viewModel.assets.value = viewModel.vehicleCheckApi.getAssets()
    }
}
