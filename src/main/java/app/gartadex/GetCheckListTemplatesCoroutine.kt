/*
 * Fetches one asset's check templates and publishes the list through the view model's state flow.
 */
package app.gartadex

class GetCheckListTemplatesCoroutine(private val viewModel: VehicleCheckSubmissionViewModel, private val assetId: String) {
    suspend fun run() {
        val templateList = viewModel.checkRepository.getChecksForVehicle(assetId)
        viewModel.checkListTemplates.value = templateList
    }
}
