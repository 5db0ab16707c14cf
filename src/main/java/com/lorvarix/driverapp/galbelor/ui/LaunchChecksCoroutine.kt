/*
 * Starts seven sibling coroutines in the receiver scope, so all watchers run concurrently and are
 * cancelled along with that scope.
 */
package com.lorvarix.driverapp.galbelor.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns without waiting for any job.
 */
internal fun CoroutineScope.LaunchChecksCoroutine(fragment: GalbeLorSummaryFragment) {
    launch { fragment.AssetWatchJob() }

    launch { fragment.ListWatchJob() }

    launch { fragment.ErrorWatchJob() }

    launch { fragment.EmailWatchJob() }

    launch { fragment.AssetListWatchJob() }

    launch { fragment.VehicleTempWatchJob() }

    launch {
        CollectChecksStateCoroutine(fragment)
    }
}
