/*
 * Suspends while feeding galbeLorViewModel's full asset info flow to AssetMatchCollector for this
 * fragment.
 */
package com.lorvarix.driverapp.galbelor.ui

suspend fun GalbeLorSummaryFragment.AssetWatchJob() {
        galbeLorViewModel().assetFullInfoFlow.collect(AssetMatchCollector(this))
}
