/*
 * Relays every event from the cache's event flow into uiActionEvents until collection ends.
 */
package app.home.viewmodel

internal suspend fun HomeViewModel.selectedUiActionsCoroutine() {
    inMemoryCache.getEvents().collect {
        uiActionEvents.emit(it)
    }
}
