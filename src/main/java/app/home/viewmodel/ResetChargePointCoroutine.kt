package app.home.viewmodel

/**
 * Passing null clears the selection in the shared source.
 */
internal suspend fun ChargeStationDetailViewModel.resetChargePointCoroutine() {
        inMemory.emitChargePoint(null)
}
