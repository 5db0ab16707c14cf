/*
 * Suspends while feeding obdaBexViewModel's vehicle list flow to AssetListCollector for this
 * fragment.
 */
package com.lorvarix.driverapp.galbelor.ui

suspend fun GalbeLorSummaryFragment.AssetListWatchJob() {
    obdaBexViewModel().vehicleListFlow.collect(AssetListCollector(this))
}
