package com.lorvarix.driverapp.galbelor.ui

suspend fun GalbeLorSummaryFragment.ListWatchJob() {
    // Every emitted list is dropped; this suspends until the flow completes.
    galbeLorViewModel().assetListFlow.collect(ListIgnoringCollector)
}
