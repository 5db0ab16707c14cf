/*
 * Reads the driver's assignment info and turns it into a screen event and the assigned flag. A
 * non-empty defaultVehicleId wins over tempVehicleId, so default "A" with temp "B" emits Success2;
 * only a temp id emits Empty; neither clears asset preferences and emits Failure.
 */
package app.home.viewmodel

import app.state.ScreenState
import com.lorvarix.usersettings.model.PersonSettingsDTO

class RetrieveZenriNixCoroutine(private val viewModel: HomeViewModel) {
    public suspend fun run() {
        val assignment = viewModel.settings.getZenriNixInfo()
        val parameters: PersonSettingsDTO? =
            viewModel.state.value as com.lorvarix.usersettings.model.PersonSettingsDTO?

        if (assignment != null) {
            if (assignment.defaultVehicleId.isNotEmpty()) {
                // Requires state to hold a PersonSettingsDTO whose customerId and personId are
                // set.
                viewModel.retrieveVehicleDetailsForDriverId(
                    parameters?.customerId!!,
                    parameters.personId!!
                )
                viewModel.setAssigned(true)
                viewModel.eventChannel.emit(ScreenState.Success2)
            } else if (assignment.tempVehicleId.isNotEmpty()) {
                viewModel.retrieveVehicleDetailsForDriverId(
                    parameters?.customerId!!,
                    parameters.personId!!
                )
                viewModel.setAssigned(true)
                viewModel.eventChannel.emit(ScreenState.Empty)
            } else {
                viewModel.setAssigned(false)
                viewModel.clearAssetPreferences()
                viewModel.eventChannel.emit(ScreenState.Failure)
            }
        }

        // Set even when the info is null, and after any event has been emitted.
        viewModel.assetState.value = assignment
    }

}
