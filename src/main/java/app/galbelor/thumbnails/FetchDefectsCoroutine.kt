/*
 * Refreshes an open-defects screen. Unless the last connection state is a network error, a
 * coroutine calls the defects view model's invoke with the asset id; otherwise retrieveOpenDefects
 * runs directly. Entitled vehicles are requested either way, and a null connection value takes the
 * coroutine path.
 */
package app.galbelor.thumbnails

import androidx.lifecycle.viewModelScope
import com.lorvarix.driverapp.galbelor.ui.OpenDefectsFragment
import kotlinx.coroutines.launch

internal class FetchDefectsCoroutine(val fragment: OpenDefectsFragment) {
    operator fun invoke() {
        val assetId = fragment.assetId
        val viewModel = fragment.getDefectsViewModel()
        if (viewModel.connection.value != network.NetworkErrorType.NETWORK_CONNECTION_ERROR)
            viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                viewModel.invoke(assetId)
            }
        else
            viewModel.retrieveOpenDefects(assetId)
        fragment.getChecksViewModel().getEntitledVehicles(fragment.customerId, true)
    }
}
