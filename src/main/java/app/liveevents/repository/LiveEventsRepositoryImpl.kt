/*
 * Fetches charge points and vehicle live info over the network, stores the converted results in
 * the local database and returns them wrapped in Success or an Error. Each refresh runs its API
 * call through executeServices from AuthServices. Only when that yields a Success does it cast the
 * payload to the expected DTO and write to the database on the dispatcher from
 * repository.ioDispatcher(). Both refreshes clear the matching table before inserting. Any
 * non-Success result becomes an Error with a fixed message.
 */
package app.liveevents.repository

import kotlinx.coroutines.withContext
import android.util.Log
import app.auth.data2.AuthServices
import app.chargepoints.ChargePointApi
import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.authentication.model.Success
import com.lorvarix.live_events.database.AppDatabase
import com.lorvarix.live_events.database.entity.Asset
import com.lorvarix.live_events.database.entity.ChargePoint
import com.lorvarix.live_events.database.entity.Connector
import com.lorvarix.live_events.database.entity.EntrancePosition
import com.lorvarix.live_events.model.ChargePointsDTO
import com.lorvarix.live_events.model.VehicleLiveInfoDTO
import com.lorvarix.live_events.model.VehicleLiveInfoDTO.Companion.toAsset

class LiveEventsRepositoryImpl(private val vehicleApi: ChargePointApi, private val chargePointApi: ChargePointApi, val database: AppDatabase) : AuthServices(), LiveEventsRepository {
    override suspend fun refreshChargePoints(
        driverId: String,
        latitude: Double,
        longitude: Double,
        radius: Double
    ): AuthResultState<List<ChargePoint>> {
        // The request asks for at most 100 stations, and the driver id is sent as the customer id.
        val refreshResult = executeServices {
            chargePointApi.getNearestChargePoints(
                customerId = driverId,
                latitude = latitude,
                longitude = longitude,
                range = radius,
                maxChargeStations = 100,
            )
        }
        if (refreshResult is Success<*>) {
            // Unchecked cast: a null or differently typed payload throws here instead of returning
            // an Error.
            val chargePoints = refreshResult.data as ChargePointsDTO
            // Conversion runs on the IO dispatcher because toChargePoints deletes and inserts rows
            // through the DAO.
            val dbChargePoints = withContext(repository.ioDispatcher()) { chargePoints.toChargePoints() }
            return Success(dbChargePoints)
        }

        return com.lorvarix.authentication.model.Error("refreshChargePoints error")
    }

    // Replaces the stored charge points with the converted stations
    fun ChargePointsDTO.toChargePoints(): List<ChargePoint> {
        val chargePoints = mutableListOf<ChargePoint>()
        database.coldChainDao().deleteAllChargePoints()
        stations.forEach { stationDTO ->
            val connectors = mutableListOf<Connector>()
            stationDTO.connectors.forEach { connectorDTO ->
                connectors.add(
                    Connector(
                        typeId = connectorDTO.typeId,
                        typeName = connectorDTO.typeName,
                        numberOfConnectors = connectorDTO.numberOfConnectors,
                        numberOfAvailable = connectorDTO.numberOfAvailable,
                        hasConnectorsAvailable = connectorDTO.hasConnectorsAvailable,
                        maxPowerLevel = connectorDTO.maxPowerLevel,
                        powerCategory = connectorDTO.powerCategory,
                        numberOfOutOfService = connectorDTO.numberOfOutOfService
                    )
                )
            }
            // Missing fields get defaults: a station without a poolId is stored with an empty
            // string, and one without a location is stored at latitude 0.0, longitude 0.0.
            chargePoints.add(
                ChargePoint(
                    poolId = stationDTO.poolId ?: "",
                    distanceKms = stationDTO.distanceKms,
                    name = stationDTO.name,
                    latitude = stationDTO.location?.latitude ?: 0.0,
                    longitude = stationDTO.location?.longitude ?: 0.0,
                    addressCity = stationDTO.address?.city,
                    addressStreet = stationDTO.address?.street,
                    addressPostalCode = stationDTO.address?.postalCode,
                    hasConnectorsAvailable = stationDTO.hasConnectorsAvailable,
                    brand = stationDTO.brand,
                    connectors = connectors,
                    entrancePosition = stationDTO.entranceLocation?.let { entrance -> EntrancePosition(
                        latitude = entrance.latitude ?: 0.0,
                        longitude = entrance.longitude ?: 0.0
                    ) },
                )
            )
        }
        // The DAO receives an ArrayList copy, while the caller gets the original list.
        database.coldChainDao().insertChargePoints(ArrayList(chargePoints))
        return chargePoints
    }

    override suspend fun refreshVehicleInfoForDriverId(
        customerId: String,
        driverId: String
    ): AuthResultState<Asset> {
        try {
            val refreshResult = executeServices {
                vehicleApi.getVehicleLiveInfo(
                    customerId = customerId,
                    driverId = driverId
                )
            }
            if (refreshResult is Success<*>) {
                // The payload may be null here, and then toAsset is skipped. The asset table is
                // still cleared, and Success wraps null.
                val vehicles = refreshResult.data as VehicleLiveInfoDTO?
                val dbAsset = vehicles?.toAsset()
                withContext(repository.ioDispatcher()) {
                    // deleteAllAssets runs before the insert, so the new asset replaces earlier
                    // rows instead of being added to them.
                    database.assetDao().deleteAllAssets()
                    dbAsset?.let { database.assetDao().insertAsset(it) }
                }
                return Success(dbAsset)
            }

            return com.lorvarix.authentication.model.Error("refreshVehicleInfoForDriverId error")
        } catch (e: Exception) {
            // Thrown exceptions are logged with the class name as tag and then rethrown, so
            // callers still see them.
            Log.e(
                LiveEventsRepositoryImpl::class.java.name, "refreshVehicleInfoForDriverId exception", e
            )
            throw e
        }
    }
}
