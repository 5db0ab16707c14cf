/*
 * Holds the work scheduler, the check monitor and a check list repository; the upload preparation
 * step reads the scheduler and repository through these internal fields.
 */
package app.gartadex

import app.driver.BaseViewModel
import app.di.KoinHolder
import app.galbelor.VehicleCheckListService
import app.galbelor.repository.VehicleCheckMonitor
import app.galbelor.work.GalbeLorWorkScheduler

class VehicleCheckMonitorViewModel(
    internal val uploadManager: GalbeLorWorkScheduler,
    internal val vehicleCheckMonitorRepository: VehicleCheckMonitor
) : BaseViewModel() {
    /**
     * Taken from the Koin holder, not from the constructor.
     */
    internal val checkRepository: VehicleCheckListService = KoinHolder.getCheckListRepository()
}
