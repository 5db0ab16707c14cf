/*
 * Collects galbeLorViewModel's non-null asset lists and discards them through
 * ListIgnoringCollector.
 */
package com.lorvarix.driverapp.galbelor.ui

import kotlinx.coroutines.flow.filterNotNull

suspend fun GalbeLorSummaryFragment.ListWatchJob() {
    galbeLorViewModel().assets.filterNotNull().collect(ListIgnoringCollector)
}
