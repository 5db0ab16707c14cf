/*
 * Publishes screen states and charge points through two shared flows. Each flow replays its last
 * value to new collectors, and callers only get read-only views.
 */
package app.liveevents

import app.state.ScreenState
import com.lorvarix.live_events.database.entity.ChargePoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LiveEventSourceImpl : LiveEventSource {

    /**
     * With one replay slot and the default suspend-on-overflow policy, emit waits while a
     * collector still lacks the previous value. With no collectors, emit just replaces the
     * replayed value.
     */
    private val eventFlow = MutableSharedFlow<ScreenState>(replay = 1)
    private val chargePointFlow = MutableSharedFlow<ChargePoint?>(replay = 1)
    override suspend fun emitEvent(liveEventAsset: ScreenState) {
        eventFlow.emit(liveEventAsset)
    }

    override fun getEvents(): SharedFlow<ScreenState> {
        return eventFlow.asSharedFlow()
    }

    override suspend fun emitChargePoint(liveEventAsset: ChargePoint?) {
        chargePointFlow.emit(liveEventAsset)
    }

    override fun getChargePoints(): SharedFlow<ChargePoint?> {
        return chargePointFlow.asSharedFlow()
    }
}
