/*
 * Moshi-decoded response holding a timestamp string, an item count that defaults to 0, and a list
 * of Asset entries.
 */
package com.lorvarix.live_events.model

import com.lorvarix.live_events.database.entity.Asset
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingResponseDTO(
    val processedDateTime: String,
    val totalCount: Int = 0,
    val items: List<Asset>
)
