/*
 * Collects screen-state events from the home view model's event channel and turns each one into
 * changes on the home fragment. These changes are a data refresh, header chevron and assign-button
 * visibility, hidden charge panels, or the offline vehicle status. Failure undoes the vehicle
 * state: it resets the header, hides every charge view, sets the header click listeners with
 * argument 0, and starts background work that clears live events and reloads the vehicle list.
 * States not handled here are ignored.
 */
package app.ui.listeners

import app.analytics.Logger
import app.home.viewmodel.ObdaBexViewModel
import app.state.ScreenState
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.lorvarix.driverapp.home.ui.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UiActionsCollector(private val fragment: HomeFragment) {

	suspend fun start() {
		// Events are handled one at a time in arrival order until the flow ends or the coroutine
		// is cancelled.
		fragment.homeViewModel.eventChannel.collect(UiActionsHandler(fragment))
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
						// Unlike Empty, this case does not bind header clicks.
						binding!!.statusBar.expandableChevron.isVisible = false
						binding!!.assignVehicle.isVisible = false
					}
				}

				is ScreenState.Empty -> {
					Logger.LogPrinter.verbose("Refresh", "UIActions.TempVehicleIDAction")
					with(fragment) {
						binding!!.statusBar.expandableChevron.isVisible = true
						bindHeaderClicks()
						binding!!.assignVehicle.isVisible = false
					}
				}

				is ScreenState.Failure -> {
					Logger.LogPrinter.verbose("Refresh", "UIActions.NoVehicleIDAction")
					with(fragment) {
						fragment.resetStatusBar()
						binding!!.assignVehicle.isVisible = true
						Logger.LogPrinter.verbose("Refresh", "hideCharge")
						binding!!.chargeStationView.isVisible = false
						binding!!.chargeLevelView.isVisible = false
						binding!!.chargeTimeView.isVisible = false
						binding!!.chargeRangeView.isVisible = false
						binding!!.chargeStatusView.isVisible = false
						binding!!.chargeHeaderView.isVisible = false

						// This runs on Dispatchers.IO in the view model's scope and is not
						// awaited, so the steps below do not wait for the clearing to finish.
						homeViewModel.viewModelScope.launch(Dispatchers.IO) {
							homeViewModel.clearLiveEvents()
						}
						resetVehicleTypeIcon()

						binding!!.statusBar.headerTitle.setOnClickListener(PermissionClickListener(fragment, 0))
						binding!!.statusBar.expandableChevron.setOnClickListener(SubmitClickListener(fragment, 0))

						with(personViewModel) {
							// loading is set before the fetch is launched, so it is already true
							// when fetchVehicleList starts.
							loading = true
							viewModelScope.launch(Dispatchers.IO) {
								fetchVehicleList()
							}
						}
					}
				}

				is ScreenState.Offline -> {
					Logger.LogPrinter.verbose("Refresh", "UIActions.OfflineActions")
					fragment.applyVehicleStatus("offline")
				}

				else -> {
				}
			}
		}

	}
}
