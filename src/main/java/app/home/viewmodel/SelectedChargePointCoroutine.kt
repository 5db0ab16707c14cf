package app.home.viewmodel

/**
 * Returns only when the source flow completes, so run it in its own coroutine.
 */
internal suspend fun HomeViewModel.selectedChargePointCoroutine() {
    inMemoryCache.observeSelectedChargePoint().collect {
        notifyChargeStationSelectionChanged(it)
    }
}
