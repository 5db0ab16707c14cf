/*
 * Declares the contract for refreshing nearby charge points and a driver's vehicle record, each
 * returned wrapped in an AuthResultState.
 */
package app.liveevents.repository

import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.live_events.database.entity.Asset
import com.lorvarix.live_events.database.entity.ChargePoint

interface LiveEventsRepository {
    suspend fun refreshChargePoints(driverId: String, latitude: Double, longitude: Double, radius: Double): AuthResultState<List<ChargePoint>>

    suspend fun refreshVehicleInfoForDriverId(customerId: String, driverId: String): AuthResultState<Asset>
}
