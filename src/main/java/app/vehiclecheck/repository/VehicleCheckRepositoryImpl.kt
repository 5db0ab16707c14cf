/*
 * Keeps a local copy of vehicle-check data fetched from a remote API. Each fetch or update call
 * runs its API request through executeServices. On Success it writes the payload to local storage
 * and returns a new Success carrying the same data. Any other result becomes an Error with a fixed
 * message, so failure details are not passed on. Approver emails live in SharedPreferences as one
 * joined string, while assets and open defects live in database tables that the getters read back.
 */
package app.vehiclecheck.repository

import app.vehiclecheck.entity.OpenDefect
import kotlinx.coroutines.CoroutineScope
import android.content.SharedPreferences
import app.auth.data2.AuthServices
import app.api.VehicleCheckApi
import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.Success
import com.lorvarix.galbelor.database.AppDatabase
import com.lorvarix.galbelor.database.entity.Asset
import com.lorvarix.galbelor.model.VCHApproverEmailsDTO
import com.lorvarix.galbelor.model.VehicleDefectsDTO
import com.lorvarix.galbelor.model.VehicleEntitlementDTO
import kotlinx.coroutines.withContext

class VehicleCheckRepositoryImpl constructor(
    private val api: VehicleCheckApi,
    private val database: AppDatabase,
    private val prefs: SharedPreferences
) : AuthServices(), VehicleCheckRepository {

    companion object {
        private const val PREFS_APPROVER_EMAILS = "prefs_approver_emails"
    }

    // Approver emails are stored as a single ';'-separated string.
    override fun getVehicleIds(): List<String> {
        // When nothing has been saved, splitting the empty default gives a one-element list, not
        // an empty one.
        return prefs.getString(PREFS_APPROVER_EMAILS, "")!!
            .split(";")
    }

    override suspend fun clearDefects() {
        database.vehicleCheckTemplateDao().clear()
    }

    override suspend fun clearAssets() {
        withContext(repository.ioDispatcher()) {
            database.assetDao().deleteAllAssets()
        }
    }

    override suspend fun updateApproverEmails(
        checkId: String,
        approverEmails: VCHApproverEmailsDTO
    ): AuthResultState<String> {
        // Local preferences are only rewritten after the server accepts the emails, so a failed
        // push leaves the cached list unchanged.
        val result: AuthResultState<String> = executeServices {
            api.postVCHApproverEmails(checkId, approverEmails)
        }

        return when (result) {
            is Success -> {
                saveApproverEmails(approverEmails.emails)
                Success(result.data)
            }
            else -> Error("Error pushing approver's emails")
        }
    }

    override suspend fun fetchEntitlement(topic: String): AuthResultState<VehicleEntitlementDTO> {
        // A Success with null data skips storage in storeAssets but is still returned as
        // Success(null).
        return when (val result = executeServices {
            api.updateVehicleList(topic)
        }) {
            is Success -> {
                withContext(repository.ioDispatcher()) {
                    storeAssets(result.data, this)
                }

                Success(result.data)
            }
            else -> Error("Error retrieving list of Entitled Vehicles")
        }
    }

    private fun saveApproverEmails(list: List<String?>?) {
        prefs.edit()
            .putString(PREFS_APPROVER_EMAILS, list?.joinToString(";"))
            .apply()
    }

    override suspend fun fetchDefects(
        topic: String,
        map: Map<String, String>
    ): AuthResultState<VehicleDefectsDTO> {
        return when (val result = executeServices {
            api.updateDefectSummary(topic, map)
        }) {
            is Success -> {
                // Existing defect rows are removed before the new summary is inserted, so the
                // table then holds only this response's defects.
                clearDefects()

                withContext(repository.ioDispatcher()) {
                    // The topic is passed as the vehicle id, so every stored defect row is tagged
                    // with the requested topic.
                    storeDefects(result.data, this, topic)
                }

                Success(result.data)
            }
            else -> Error("Error retrieving summary of defects")
        }
    }

    override suspend fun getAssets(): List<Asset> {
        return withContext(repository.ioDispatcher()) {
            database.assetDao().getAllAssets()
        }
    }

    override fun invalidateCache() {
        // Only the approver-email entry is removed; cached assets and defects in the database
        // stay.
        prefs.edit().remove(PREFS_APPROVER_EMAILS).apply()
    }

    override suspend fun fetchApproverEmails(
        topic: String,
        userId: String,
    ): AuthResultState<VCHApproverEmailsDTO> {
        return when (val result = executeServices {
            api.updateVCHApproverEmails(topic, userId)
        }) {
            is Success -> {
                saveApproverEmails(result.data?.emails)
                Success(result.data)
            }
            else -> Error("Error retrieving approver's emails")
        }
    }

    private suspend fun storeAssets(dto: VehicleEntitlementDTO?, scope: CoroutineScope) {
        dto ?: return
        // All stored assets are replaced by the entitlement list rather than merged with it.
        database.assetDao().deleteAllAssets()
        database.assetDao().insertAssets(dto.vehicleEntitlementDtoList)
    }

    private suspend fun storeDefects(dto: VehicleDefectsDTO?, scope: CoroutineScope, vehicleId: String) {
        // Flattens the groups into one row per item, with each row copying its group's category;
        // two groups with 3 and 1 items give 4 rows. A null dto gives an empty list, and a missing
        // item id is stored as an empty id.
        val defects = dto?.openDefects.orEmpty().flatMap { openDefect ->
            openDefect.itemDetails.map { item ->
                OpenDefect(
                    itemId = item.id.orEmpty(),
                    defectiveVehicleId = vehicleId,
                    category = openDefect.category,
                    closeableByDriver = item.closeableByDriver,
                    critical = item.critical,
                    description = item.description,
                    history = item.history,
                    issueDescription = item.issueDescription,
                    issueTopic = item.issueTopic,
                    status = item.status,
                    submittedDate = item.submittedDate,
                    photoIds = item.photoIds,
                )
            }
        }
        database.vehicleCheckTemplateDao().insertDefects(ArrayList(defects))
    }
}
