/*
 * Asks the session store to turn privacy off; Success stores "2001" in assignmentState and emits
 * Idle, Error stores "2000" without an event, and any other result changes nothing.
 */
package app.home.viewmodel

import app.events.VehicleEvent
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.Success

class SwitchOffPrivacyCoroutine(private val viewModel: HomeViewModel) {
    public suspend fun run() {
        val data = viewModel.sessionStore2.deletePrivacy()
        if (data is Success) {
            val response = data.data as String?
            viewModel.assignmentState.value = "2001"
            viewModel.chargingPointsFlow.emit(VehicleEvent.Idle)
        }
        if (data is Error) {
            val error = data.error
            viewModel.assignmentState.value = "2000"
        }

    }
}
