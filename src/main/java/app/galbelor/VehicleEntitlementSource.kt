/*
 * Suspending contract for clearing data, reading a vehicle's open defects, and updating approver
 * emails.
 */
package app.galbelor

import app.vehiclecheck.entity.OpenDefect

interface VehicleEntitlementSource {
    suspend fun clearAll()

    suspend fun getDefects(vehicleId: String): List<OpenDefect>
    suspend fun updateApproverEmails(vehicleId: String, insertTime: String): Boolean
}
