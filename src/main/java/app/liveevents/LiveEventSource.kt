/*
 * Contract for publishing screen states and charge points to collectors through two shared flows;
 * a null charge point may be emitted.
 */
package app.liveevents

import app.state.ScreenState
import com.lorvarix.live_events.database.entity.ChargePoint
import kotlinx.coroutines.flow.SharedFlow

interface LiveEventSource {
    suspend fun emitEvent(event: ScreenState)
    fun getEvents(): SharedFlow<ScreenState>
    suspend fun emitChargePoint(chargePoint: ChargePoint?)
    fun getChargePoints(): SharedFlow<ChargePoint?>?
}
