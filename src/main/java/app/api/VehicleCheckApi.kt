package app.api

import com.lorvarix.galbelor.database.entity.VehicleCheckTemplate
import com.lorvarix.galbelor.model.PhotoResponseDTO
import com.lorvarix.galbelor.model.VCHApproverEmailsDTO
import com.lorvarix.galbelor.model.VehicleCheckRequestDTO
import com.lorvarix.galbelor.model.VehicleDefectsDTO
import com.lorvarix.galbelor.model.VehicleEntitlementDTO
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The vehicle-checks API (base URL SessionHolder.baseURL).
 */
interface VehicleCheckApi {
    /** The check templates a vehicle supports. */
    @GET("v1/vehicles/{vehicleId}/templates")
    suspend fun getTemplates(@Path("vehicleId") vehicleId: String): Response<List<VehicleCheckTemplate>>

    /** Multipart upload with a "metadata" JSON part and a "data" file part. */
    @POST("v1/photos")
    suspend fun uploadPhoto(@Body body: MultipartBody): Response<PhotoResponseDTO>

    @POST("v1/checks")
    suspend fun submitCompletedChecks(@Body check: VehicleCheckRequestDTO): Response<Unit>

    @POST("v1/vehicles/{vehicleId}/approvers")
    suspend fun postVCHApproverEmails(
        @Path("vehicleId") vehicleId: String,
        @Body emails: VCHApproverEmailsDTO,
    ): Response<String>

    /** The vehicles the customer's drivers may check. */
    @GET("v1/customers/{customerId}/entitlements")
    suspend fun updateVehicleList(@Path("customerId") customerId: String): Response<VehicleEntitlementDTO>

    /** Open and closed defects of a vehicle; [params] narrow it, e.g. "from" a date. */
    @GET("v1/vehicles/{vehicleId}/defects")
    suspend fun updateDefectSummary(
        @Path("vehicleId") vehicleId: String,
        @QueryMap params: Map<String, String>,
    ): Response<VehicleDefectsDTO>

    @GET("v1/vehicles/{vehicleId}/approvers")
    suspend fun updateVCHApproverEmails(
        @Path("vehicleId") vehicleId: String,
        @Query("personId") personId: String,
    ): Response<VCHApproverEmailsDTO>
}
