/*
 * Emits the full live asset record into the replaying shared flow.
 */
package app.gartadex

class RetrieveLiveAssetFullInfoCoroutine(private val viewModel: VehicleCheckSubmissionViewModel) {
    suspend fun run() {
        viewModel.assetFullInfo.emit(viewModel.liveAssetRepository.getAsset())
    }
}
