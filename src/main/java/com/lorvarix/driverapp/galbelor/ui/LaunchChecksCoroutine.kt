package com.lorvarix.driverapp.galbelor.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts seven sibling coroutines that run concurrently in this scope; cancelling the scope
 * cancels them all.
 */
internal fun CoroutineScope.LaunchChecksCoroutine(fragment: GalbeLorSummaryFragment) {
    launch { AssetWatchJob(fragment) }

    launch { ListWatchJob(fragment) }

    launch { ErrorWatchJob(fragment) }

    launch { EmailWatchJob(fragment) }

    launch { AssetListWatchJob(fragment) }

    launch { VehicleTempWatchJob(fragment) }

    launch {
        CollectChecksStateCoroutine(fragment)
    }
}
