/*
 * For each OpenIdToken on the driver view model's updateFlow, fetches the driver's jobs with that
 * token and the selected asset id, which may be null.
 */
package app.ui.listeners

import app.ontime.model.OpenIdToken
import com.lorvarix.driverapp.home.ui.HomeFragment
import kotlinx.coroutines.flow.FlowCollector

class AwsOpenIdCoroutine(val fragment: HomeFragment) {
    suspend fun invokeSuspend() {
        fragment.driverViewModel.value.updateFlow.collect(AwsOpenIdCollector(fragment))
    }

    class AwsOpenIdCollector(val fragment: HomeFragment): FlowCollector<OpenIdToken> {

        override suspend fun emit(value: OpenIdToken) {
            // Tokens arriving while detached are dropped.
            fragment.context?.let { context ->
                fragment.driverViewModel.value.fetchJobsForDriver(context, value, fragment.selectedAsset?.assetId)
            }
        }
    }
}
