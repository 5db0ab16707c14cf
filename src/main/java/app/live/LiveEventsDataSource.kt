/*
 * Contract for live-event data: an access check per customer and driver, device location, asset
 * and EV details, a charge point search around a coordinate within a radius, and disconnection.
 */
package app.live

import com.lorvarix.live_events.database.entity.Asset
import com.lorvarix.live_events.database.entity.ChargePoint
import com.lorvarix.live_events.model.AssetDTO
import com.lorvarix.live_events.model.EVDTO
import com.lorvarix.live_events.model.LatLng

interface LiveEventsDataSource {
    suspend fun isAllowed(customerId: String, driverId: String): Boolean

    /**
     * Suspends, unlike getCurrentLocation, which returns at once; both may yield null.
     */
    suspend fun getLastLocation(): LatLng?

    fun getCurrentLocation(): LatLng?

    suspend fun getAsset(): Asset?

    suspend fun getAssetDetails(): AssetDTO?

    suspend fun getEvDetails(): EVDTO?

    suspend fun findChargePoints(
        userId: String,
        latitude: Double,
        longitude: Double,
        maxDistanceKm: Double
    ): List<ChargePoint>

    fun disconnect()
}
