/*
 * Disconnects the repository first, then clears asset preferences and resets the temporary asset
 * flag.
 */
package app.home.viewmodel

internal fun HomeViewModel.clearLiveEventsCoroutine() {
    repository.disconnect()
    clearAssetPreferences()
    setAssetTemp(false)
}
