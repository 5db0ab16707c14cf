package app.ui.listeners

import com.lorvarix.driverapp.home.ui.HomeFragment

internal class LiveEventsCollector(private val fragment: HomeFragment) {

    /**
     * Returns at once, so callers are never suspended here.
     */
    suspend fun collect() {
        // Live events are currently not collected.
    }
}
