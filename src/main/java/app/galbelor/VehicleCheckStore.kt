/*
 * Contract for local vehicle-check data: fetching and updating settings, saving approver e-mails
 * per vehicle, listing assets and checking for a pending check; getApproverEmails and clear are
 * not suspend functions.
 */
package app.galbelor

import com.lorvarix.galbelor.database.entity.Asset
import com.lorvarix.galbelor.model.VCHApproverEmailsDTO

interface VehicleCheckStore {
    suspend fun fetchSettings()
    suspend fun saveApproverEmails(vehicleId : String,approverEmails: VCHApproverEmailsDTO): Boolean
    suspend fun getAssets(): List<Asset>
    suspend fun hasPendingCheck(vehicleId: String, driverId: String) : Boolean
    fun getApproverEmails() : List<String>

    suspend fun updateSettings(id: String): Boolean
    fun clear()
}
