package app.galbelor

import app.coroutines2.AppCoroutineScope
import app.coroutines2.DispatcherProvider
import app.vehiclecheck.entity.OpenDefect
import app.vehiclecheck.repository.VehicleCheckRepository
import com.lorvarix.authentication.model.Success
import com.lorvarix.galbelor.database.AppDatabase
import kotlinx.coroutines.withContext

/**
 * Open defects of the entitled vehicles: fetched from the server into the defects table and read
 * back from it.
 */
class ChecksCoordinatorImpl(
    internal val service: VehicleCheckRepository,
    private val dispatchers: DispatcherProvider,
    private val scope: AppCoroutineScope,
    private val database: AppDatabase,
) : VehicleEntitlementSource {

    override suspend fun clearAll() = ClearDefectSummaryCoroutine(this).clearDefectSummaryData()

    override suspend fun getDefects(vehicleId: String): List<OpenDefect> =
        withContext(dispatchers.ioDispatcher()) {
            database.vehicleCheckTemplateDao().getDefectsByVehicleId(vehicleId)
        }

    /**
     * Refreshes the vehicle's defects submitted since [insertTime]; true when the server answered.
     */
    override suspend fun updateApproverEmails(vehicleId: String, insertTime: String): Boolean =
        service.fetchDefects(vehicleId, mapOf("from" to insertTime)) is Success
}
