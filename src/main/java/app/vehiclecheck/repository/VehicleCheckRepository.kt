/*
 * Declares access to stored assets and vehicle ids, remote fetches of entitlement, defects and
 * approver emails, an approver-email update and clearing operations. Each remote call returns an
 * AuthResultState.
 */
package app.vehiclecheck.repository

import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.galbelor.database.entity.Asset
import com.lorvarix.galbelor.model.VCHApproverEmailsDTO
import com.lorvarix.galbelor.model.VehicleDefectsDTO
import com.lorvarix.galbelor.model.VehicleEntitlementDTO

interface VehicleCheckRepository {

    suspend fun getAssets(): List<Asset>

    /**
     * This is not suspend, unlike getAssets, so it can be called outside a coroutine.
     */
    fun getVehicleIds(): List<String>

    suspend fun fetchEntitlement(id: String): AuthResultState<VehicleEntitlementDTO>

    /**
     * Extra string key-value params are passed along with the id.
     */
    suspend fun fetchDefects(id: String, params: Map<String, String>): AuthResultState<VehicleDefectsDTO>

    suspend fun clearDefects()

    suspend fun clearAssets()

    suspend fun fetchApproverEmails(assetId: String, type: String): AuthResultState<VCHApproverEmailsDTO>

    suspend fun updateApproverEmails(assetId: String, defectApproverEmailsDTO: VCHApproverEmailsDTO): AuthResultState<String>

    /**
     * Non-suspend as well, unlike clearDefects and clearAssets.
     */
    fun invalidateCache()

}
