/*
 * Stores each non-null vehicle detail on the fragment or shows a load error for null, then
 * refreshes the summary in both cases.
 */
package com.lorvarix.driverapp.galbelor.ui

import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO
import kotlinx.coroutines.flow.FlowCollector

class VehicleTempCollector(val f: GalbeLorSummaryFragment) : FlowCollector<VehicleTempDTO?>{
    override suspend fun emit(value: VehicleTempDTO?) {

        value?.let {
            f.vehicleTemp = it
        }?: f.showLoadError()

        f.refreshSummary()
    }
}
