/*
 * Suspending helper that clears defect data through the coordinator's service.
 */
package app.galbelor

internal class ClearDefectSummaryCoroutine(
    private val impl: ChecksCoordinatorImpl
) {

    suspend fun clearDefectSummaryData() {
        impl.service.clearDefects()
    }

}
