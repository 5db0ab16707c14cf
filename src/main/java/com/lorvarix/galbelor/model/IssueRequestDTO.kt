/*
 * One issue's check result, optional defect, identity and timestamp; all nullable.
 */
package com.lorvarix.galbelor.model

data class IssueRequestDTO(
    val checkResult: String?,
    val defect: DefectRequestDTO?,
    val description: String?,
    val issueId: String?,
    val name: String?,
    val success: Boolean?,
    val timestamp: String?
)
