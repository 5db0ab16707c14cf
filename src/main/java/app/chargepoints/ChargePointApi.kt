/*
 * Retrofit contract for nearest charge points around a coordinate and for a driver's live vehicle
 * info; returning Response lets callers inspect HTTP errors without exceptions.
 */
package app.chargepoints

import com.lorvarix.live_events.model.ChargePointsDTO
import com.lorvarix.live_events.model.VehicleLiveInfoDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ChargePointApi {

    @GET("customer/{customerId}/chargePoints/nearest")
    suspend fun getNearestChargePoints(
        @Path("customerId") customerId: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("range") range: Double,
        @Query("maxChargeStations") maxChargeStations: Int
    ): Response<ChargePointsDTO>

    /**
     * Because of the leading slash, Retrofit resolves this path from the base URL's host root and
     * ignores the base URL's own path, unlike the relative path above.
     */
    @GET("/connect-webservices/services/public/v1/customer/{customerId}/driver/{driverId}/vehicle")
    suspend fun getVehicleLiveInfo(
        @Path("customerId") customerId: String, @Path("driverId") driverId: String
    ): Response<VehicleLiveInfoDTO>


}
