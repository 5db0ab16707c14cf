package app.home.viewmodel

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Returns only when the source flow completes, so run it in its own coroutine.
 */
internal suspend fun HomeViewModel.selectedChargePointCoroutine() {
    // distinctUntilChanged: the notification re-emits the point into the same flow.
    inMemoryCache.getChargePoints()?.distinctUntilChanged()?.collect {
        it?.let { notifyChargeStationSelectionChanged(it) }
    }
}
