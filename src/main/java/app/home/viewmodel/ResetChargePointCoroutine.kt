/*
 * Clears the selection by pushing null to the live event source.
 */
package app.home.viewmodel

internal suspend fun ChargeStationViewModel.resetChargePointCoroutine() {
        inMemory.emitChargePoint(null)
}
