/*
 * Emits a retry screen state through the view model's live event source.
 */
package app.gartadex

import app.state.ScreenState

class RefreshLatestCheckWidgetCoroutine(private val viewModel: VehicleCheckSubmissionViewModel) {
    suspend fun run() {
        viewModel.inMemory.emitEvent(ScreenState.Retry)
    }
}
