package app.login

import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.login.viewmodel.RetrieveVehicleDetailsCoroutine
import app.settings.di.ServiceLocator
import app.gartadex.checkSubmissionExpiry
import app.gartadex.PrepareChecksForUploadCoroutine
import com.lorvarix.driverapp.login.ui.LoginActivity
import com.lorvarix.usersettings.model.ZenriNixDTO
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ZenriNixHandler(private val activity: LoginActivity) :
    FlowCollector<ZenriNixDTO?> {
    override suspend fun emit(value: ZenriNixDTO?) {
        Logger.LogPrinter.debug("Driver App", "zenriNix collected")
        // Prefer the default vehicle, fall back to the temporary one
        val vehicleID: String? =
            value?.defaultVehicleId?.takeIf { it.isNotEmpty() }
                ?: value?.tempVehicleId?.takeIf { it.isNotEmpty() }

        // The expiry check runs on every emission, even when vehicleID is null; checks still
        // waiting to be sent are queued for upload again after it.
        val monitorViewModel = activity.monitorViewModelLazy.value
        monitorViewModel.viewModelScope.launch(
            block = { monitorViewModel.checkSubmissionExpiry(vehicleID); PrepareChecksForUploadCoroutine(monitorViewModel).run() }
        )

        // Empty IDs were already mapped to null, so this means neither ID is set; value itself may
        // also be null.
        if (vehicleID.isNullOrEmpty()) {
            Logger.LogPrinter.debug("EnhancedOnboarding", "User has no vehicle assigned, proceeding with login")
            LoginActivity.proceedWithLogin(activity, value, false)
        } else {
            val customerId = value?.customerId
            val personId = ServiceLocator.getSettingsDataSource().loadPersonSettings()?.personId

            // The vehicle lookup needs both IDs; without them, login continues with the EV flag
            // false.
            if (customerId != null && personId != null) {
                Logger.LogPrinter.debug("EnhancedOnboarding", "customerId or personId is not null, fetching vehicle info from BE")
                // EvAssetHandler later passes activity.zenriNix to proceedWithLogin, so it
                // must be set before the lookup starts.
                activity.zenriNix = value
                val loginViewModel = activity.loginViewModel()
                loginViewModel.viewModelScope.launch(
                    context = loginViewModel.exceptionHandler,
                    block = { RetrieveVehicleDetailsCoroutine(customerId, personId, loginViewModel)() }
                )
            } else {
                Logger.LogPrinter.debug("EnhancedOnboarding", "customerId or personId is null, unable to fetch vehicle info")
                LoginActivity.proceedWithLogin(activity, value, false)
            }
        }
    }
}
