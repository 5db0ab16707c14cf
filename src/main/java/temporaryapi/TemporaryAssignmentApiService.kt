/*
 * Retrofit declarations for the driver's temporary vehicle and privacy endpoints, each suspend
 * function mapping to one HTTP call whose path is filled from its @Path arguments. Setting is a
 * PUT with a duration query parameter, and clearing is a DELETE on the same path, minus the
 * vehicle ID for vehicles. Each call returns the raw Retrofit Response, so callers check the
 * status themselves.
 */
package temporaryapi

import com.lorvarix.usersettings.obdabex.model.VehicleListDTO
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Temporary vehicle assignment and privacy mode of a driver (base URL config.Settings.baseURL).
 * Durations are sent by their Duration names.
 */
interface TemporaryAssignmentApiService {
    /**
     * Fetches the vehicles listed under the customer.
     */
    @GET("v1/customer/{customerId}/vehicles")
    suspend fun getVehicles(@Path("customerId") customerId: String): Response<VehicleListDTO>

    /**
     * vehicleId fills the last path segment and duration becomes ?duration= in the query string.
     */
    @PUT("v1/customer/{customerId}/driver/{personId}/temporaryVehicle/{vehicleId}")
    suspend fun updateTemporaryVehicle(
        @Path("customerId") customerId: String,
        @Path("personId") personId: String,
        @Path("vehicleId") vehicleId: String,
        @Query("duration") duration: String,
    ): Response<String>

    /**
     * Takes no vehicle ID: the temporary vehicle is cleared per driver.
     */
    @DELETE("v1/customer/{customerId}/driver/{personId}/temporaryVehicle")
    suspend fun deleteTemporaryVehicle(
        @Path("customerId") customerId: String,
        @Path("personId") personId: String,
    ): Response<String>

    /**
     * Same duration query as the vehicle assignment, on the driver's privacy path.
     */
    @PUT("v1/customer/{customerId}/driver/{personId}/privacy")
    suspend fun updatePrivacy(
        @Path("customerId") customerId: String,
        @Path("personId") personId: String,
        @Query("duration") duration: String,
    ): Response<String>

    @DELETE("v1/customer/{customerId}/driver/{personId}/privacy")
    suspend fun deletePrivacy(
        @Path("customerId") customerId: String,
        @Path("personId") personId: String,
    ): Response<String>
}
