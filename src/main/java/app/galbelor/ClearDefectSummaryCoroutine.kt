package app.galbelor

class ClearDefectSummaryCoroutine(
    private val impl: VehicleDefectsImpl
) {

    /**
     * This only delegates to impl.service and adds no dispatcher switch of its own.
     */
    suspend fun clearDefectSummaryData() {
        impl.service.clearDefects()
    }

}
