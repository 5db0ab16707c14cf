/*
 * Suspends while feeding obdaBexViewModel's vehicle detail flow to VehicleTempCollector for this
 * fragment.
 */
package com.lorvarix.driverapp.galbelor.ui

suspend fun GalbeLorSummaryFragment.VehicleTempWatchJob() {
    obdaBexViewModel().vehicleDetailFlow.collect(VehicleTempCollector(this))
}
