/*
 * Fetches one vehicle check by id from the view model's repository and emits it, possibly null, on
 * templateChannel.
 */
package app.gartadex

class GetTemplateCoroutine constructor(
    private val viewModel: VehicleCheckTemplatesViewModel,
    private val templateId: String,
) {
    suspend fun execute() {
        viewModel.templateChannel.emit(
            viewModel.vehicleCheckRepository.getCheck(
                templateId,
            ),
        )
    }
}
