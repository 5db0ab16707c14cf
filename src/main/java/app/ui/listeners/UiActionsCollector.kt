package app.ui.listeners

import app.analytics.Logger
import app.home.viewmodel.ObdaBexViewModel
import app.state.ScreenState
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.lorvarix.driverapp.home.ui.HomeFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UiActionsCollector(private val fragment: HomeFragment) {

	suspend fun start() {
		fragment.homeViewModel.getScreenStateFlow().collect(UiActionsHandler(fragment))
	}

	private class UiActionsHandler(private val fragment: HomeFragment) : FlowCollector<ScreenState> {

		override suspend fun emit(value: ScreenState) {
			when (value) {
				is ScreenState.Done -> {
					Logger.LogPrinter.verbose("Refresh", "UIActions.RetrieveDriverAndVehicleInfo")
					fragment.refreshData()
				}

				is ScreenState.Success2 -> {
					Logger.LogPrinter.verbose("Refresh", "UIActions.DefaultVehicleIDAction")
					with(fragment) {
						binding.vehicleHeader.expandableChevron.isVisible = false
						binding.vehicleAssignView.isVisible = false
					}
				}

				is ScreenState.Empty -> {
					Logger.LogPrinter.verbose("Refresh", "UIActions.TempVehicleIDAction")
					with(fragment) {
						binding.vehicleHeader.expandableChevron.isVisible = true
						bindHeaderClicks()
						binding.vehicleAssignView.isVisible = false
					}
				}

				is ScreenState.Failure -> {
					Logger.LogPrinter.verbose("Refresh", "UIActions.NoVehicleIDAction")
					with(fragment) {
						fragment.resetStatusBar()
						binding.vehicleAssignView.isVisible = true
						Logger.LogPrinter.verbose("Refresh", "hideCharge")
						binding.chargeStationView.isVisible = false
						binding.chargeLevelView.isVisible = false
						binding.chargeTimeView.isVisible = false
						binding.chargeRangeView.isVisible = false
						binding.chargeStatusView.isVisible = false
						binding.chargeHeaderView.isVisible = false

						homeViewModel.viewModelScope.launch(homeViewModel.dispatchers.io) {
							homeViewModel.clearLiveEvents()
						}
						resetVehicleTypeIcon()

						binding.vehicleHeader.headerTitle.setOnClickListener(PermissionClickListener(fragment))
						binding.vehicleHeader.expandableChevron.setOnClickListener(SubmitClickListener(fragment))

						with(personViewModel.value as ObdaBexViewModel) {
							isLoading = true
							viewModelScope.launch(dispatcher) {
								fetchVehicleList()
							}
						}
					}
				}

				is ScreenState.Offline -> {
					Logger.LogPrinter.verbose("Refresh", "UIActions.OfflineActions")
					fragment.showOffline()
				}

				else -> {
				}
			}
		}

	}
}
