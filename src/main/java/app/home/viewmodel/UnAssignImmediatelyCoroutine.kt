/*
 * Deletes the temporary vehicle assignment and reports the result: Success emits Done on the
 * screen channel and then Dismissed on chargingPointsFlow, Error emits only Idle, and any other
 * result emits nothing.
 */
package app.home.viewmodel

import app.events.VehicleEvent
import app.state.ScreenState
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.Success

class UnAssignImmediatelyCoroutine(
    private val viewModel: HomeViewModel
) {
    public suspend fun run() {
        val it = viewModel.assetRepository.deleteTemporaryVehicle()

        if ((it is Success)) {
            val responseMessage = it.data as String?

            viewModel.eventChannel.emit(ScreenState.Done)
            viewModel.chargingPointsFlow.emit(VehicleEvent.Dismissed)

        }
        if (it is Error) {
            val error = it.error
            viewModel.eventChannel.emit(ScreenState.Idle)

        }
    }
}
