/*
 * Pushes the chosen point, possibly null, to the source before signalling Refreshing to screens.
 */
package app.home.viewmodel

import app.state.ScreenState
import com.lorvarix.live_events.database.entity.ChargePoint

internal suspend fun ChargeStationViewModel.openChargePointCoroutine(chargePoint: ChargePoint?) {
    inMemory.emitChargePoint(chargePoint)
    chargePointEvents.emit(ScreenState.Refreshing)

}
