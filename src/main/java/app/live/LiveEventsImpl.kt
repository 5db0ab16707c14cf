/*
 * Turns repository calls and database reads into suspending functions by launching each piece of
 * work in the shared app scope and resuming the waiting caller with its result. Network calls run
 * on the main dispatcher and database reads run on the IO dispatcher. isAllowed caches the asset
 * location in lastLatLng, and getCurrentLocation returns it. Until an isAllowed call succeeds with
 * an asset, that location stays null. disconnect clears the stored assets and charge points.
 */
package app.live

import app.coroutines2.AppCoroutineScope
import app.coroutines2.DispatcherProvider
import app.liveevents.repository.LiveEventsRepository
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.Success
import com.lorvarix.live_events.database.AppDatabase
import com.lorvarix.live_events.database.entity.Asset
import com.lorvarix.live_events.database.entity.ChargePoint
import com.lorvarix.live_events.model.AssetDTO
import com.lorvarix.live_events.model.EVDTO
import com.lorvarix.live_events.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LiveEventsImpl(private val api: LiveEventsRepository, private val dispatchers: DispatcherProvider, appScope: AppCoroutineScope, private val database: AppDatabase) : LiveEventsDataSource {

    private val scope: CoroutineScope = appScope

    /**
     * Holds the location from the latest isAllowed call that found an asset, and is reset to null
     * each time isAllowed starts.
     */
    private var lastLatLng: LatLng? = null

    /**
     * Resumes true only when the repository returns Success with a non-null Asset; an Error or a
     * null asset gives false.
     */
    override suspend fun isAllowed(customerId: String, driverId: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            lastLatLng = null
            scope.launch(dispatchers.mainDispatcher()) {
                try {
                    val state = api.refreshVehicleInfoForDriverId(customerId, driverId)

                    if (state is Error) {
                        continuation.resume(false)
                    }
                    if (state is Success) {
                        val asset = state.data as Asset?
                        if (asset != null) {
                            // The location is stored before resuming, so a caller that goes on to
                            // getCurrentLocation sees the new value.
                            lastLatLng = asset.latLng
                            continuation.resume(true)
                        } else {
                            continuation.resume(false)
                        }
                    }
                } catch (e: Exception) {
                    // An exception from the repository call is rethrown in the suspended caller,
                    // not swallowed in the scope.
                    continuation.resumeWithException(e)
                }
            }
        }

    override suspend fun findChargePoints(
        apiKey: String,
        latitude: Double,
        longitude: Double,
        radius: Double
    ):
            List<ChargePoint> = suspendCancellableCoroutine { continuation ->
        scope.launch(dispatchers.mainDispatcher()) {
            try {
                // The search radius never goes below 10
                val effectiveRadius = if (radius < 10.0) {
                    10.0
                } else {
                    radius
                }

                // For example, a radius of 4.5 is sent as 10.0, while 25.0 is sent unchanged.
                val state = api.refreshChargePoints(apiKey, latitude, longitude, effectiveRadius)

                if (state is Error) {
                    state.error
                    // A failed lookup returns an empty list to the caller instead of an exception.
                    continuation.resume(emptyList())
                }
                if (state is Success) {
                    continuation.resume(state.data as List<ChargePoint>)
                }
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * Reads only the cached value and makes no network or database call.
     */
    override fun getCurrentLocation(): LatLng? {
        return lastLatLng
    }

    /**
     * Returns the asset info of the stored asset, or null when no asset is stored.
     */
    override suspend fun getAssetDetails(): AssetDTO? = suspendCancellableCoroutine { continuation ->
        scope.launch(dispatchers.ioDispatcher()) {
            val asset = database.assetDao().getAllAssets()
            continuation.resume(asset?.assetInfo)
        }
    }

    /**
     * Reads the same stored asset as getAssetDetails but returns its EV stats instead.
     */
    override suspend fun getEvDetails(): EVDTO? = suspendCancellableCoroutine { continuation ->
        scope.launch(dispatchers.ioDispatcher()) {
            val asset = database.assetDao().getAllAssets()
            continuation.resume(asset?.eVstats)
        }
    }

    /**
     * This function does not suspend, so both deletes run on the calling thread.
     */
    override fun disconnect() {
        database.assetDao().deleteAllAssets()
        database.coldChainDao().deleteAllChargePoints()
    }

    override suspend fun getLastLocation(): LatLng? = suspendCancellableCoroutine { continuation ->
        scope.launch(dispatchers.ioDispatcher()) {
            val asset = database.assetDao().getAllAssets()
            continuation.resume(asset?.latLng)
        }
    }

    override suspend fun getAsset(): Asset? = suspendCancellableCoroutine { continuation ->
        scope.launch(dispatchers.ioDispatcher()) {
            continuation.resume(database.assetDao().getAllAssets())
        }
    }
}
