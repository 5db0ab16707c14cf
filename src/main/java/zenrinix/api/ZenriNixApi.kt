/*
 * Retrofit endpoints that fetch a driver's ZenriNix data by customer and driver id, plus the
 * current person settings. Callers check each Response for success.
 */
package zenrinix.api

import com.lorvarix.usersettings.model.ZenriNixDTO
import com.lorvarix.usersettings.model.PersonSettingsDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ZenriNixApi {

    @GET("v1/customer/{customerId}/driver/{driverId}")
    suspend fun getZenriNix(
        @Path("customerId") customerId: String,
        @Path("driverId") driverId: String
    ): Response<ZenriNixDTO>

    @GET("v2/person/settings")
    suspend fun getPersonSettings(): Response<PersonSettingsDTO>
}
