/*
 * A Moshi-serializable wrapper holding the Asset list found under the vehicleEntitlementDtoList
 * key.
 */
package com.lorvarix.galbelor.model

import com.lorvarix.galbelor.database.entity.Asset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleEntitlementDTO(
    @Json(name = "vehicleEntitlementDtoList")
    val vehicleEntitlementDtoList: List<Asset>,
)
