/*
 * Describes one station record read from JSON, where every field is optional; Moshi maps it by the
 * annotated key names, and Parcelize lets it travel inside an Android Parcel.
 */
package com.lorvarix.live_events.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Keys missing from the JSON fall back to these defaults: null for every field except connectors,
 * which becomes an empty list.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class StationDTO(
    @Json(name = "poolId") val poolId: String? = null,
    @Json(name = "distanceKms") val distanceKms: Double? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "location") val location: LocationDTO? = null,
    @Json(name = "address") val address: AddressDTO? = null,
    @Json(name = "hasConnectorsAvailable") val hasConnectorsAvailable: Boolean? = null,
    @Json(name = "brand") val brand: String? = null,
    @Json(name = "connectors") val connectors: List<ConnectorDTO> = emptyList(),
    @Json(name = "entranceLocation") val entranceLocation: EntranceLocationDTO? = null
) : Parcelable
