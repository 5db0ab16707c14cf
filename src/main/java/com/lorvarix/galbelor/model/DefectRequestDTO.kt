/*
 * Describes a defect: text, photo ids, drive safety and status; all nullable.
 */
package com.lorvarix.galbelor.model

data class DefectRequestDTO(
    val causedByOther: Boolean?,
    val description: String?,
    val photoIds: List<String>?,
    val safeToDrive: Boolean?,
    val status: String?
)
