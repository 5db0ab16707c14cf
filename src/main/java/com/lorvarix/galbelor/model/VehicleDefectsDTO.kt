/*
 * Holds open and closed defect lists with their counts; Moshi generates the JSON adapter for it.
 */
package com.lorvarix.galbelor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleDefectsDTO(
        val closedDefectCount: Int,
        val closedDefects: List<Any>,
        val openDefectCount: Int,
        val openDefects: List<OpenDefectDTO>
)
