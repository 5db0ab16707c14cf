/*
 * Collects the view model's assignment state and asks it to load vehicle telemetry for each
 * non-null value other than the string "2000". Null values are ignored.
 */
package app.ui.listeners

import app.analytics.Logger
import com.lorvarix.driverapp.home.ui.HomeFragment
import kotlinx.coroutines.flow.FlowCollector

class PrivacyCollector(private val fragment: HomeFragment) {

	suspend fun start() {
		Logger.LogPrinter.verbose("Refresh", "Privacy BE response")
		fragment.homeViewModel.assignmentStateFlow.collect(PrivacyHandler(fragment))
	}

	private class PrivacyHandler(private val fragment: HomeFragment) : FlowCollector<String?> {
		override suspend fun emit(value: String?) {
			value?.let { privacyMode ->
				if (privacyMode != "2000") {
					fragment.homeViewModel.loadVehicleTelemetryData()
				}
			}
		}
	}
}
