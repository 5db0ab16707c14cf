/*
 * Fetches the template for one check id and emits it to the view model.
 */
package app.gartadex

class LoadTemplateCoroutine(private val viewModel: VehicleCheckSubmissionViewModel, private val checkId: String) {
    suspend fun run() {
        viewModel.template.emit(viewModel.checkRepository.getCheckTemplate(checkId))
    }
}
