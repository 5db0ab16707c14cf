package app.login.viewmodel

import app.analytics.Logger
import app.di2.ServiceLocator

internal class RetrieveVehicleDetailsCoroutine(
    private val customerId: String,
    private val driverId: String,
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() {
        val repository = ServiceLocator.getRepository()

        // Details are emitted only when the repository allows this customer and driver pair;
        // otherwise evEvents keeps whatever it last replayed.
        if (!repository.isAllowed(customerId, driverId)) {
            Logger.LogPrinter.debug("EnhancedOnboarding", "backend is not refreshed, not emitting EV info")
            return
        } else {
            Logger.LogPrinter.debug("EnhancedOnboarding", "backend is refreshed, emitting EV info")
            val info = repository.getEvDetails()
            viewModel.evEventFlow.emit(info)
        }
    }
}
