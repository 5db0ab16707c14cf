/*
 * Groups a topic id and name with its issue entries; all nullable.
 */
package com.lorvarix.galbelor.model

data class ChecksRequestDTO(
    val topicId: String?,
    val topic: String?,
    val issues: List<IssueRequestDTO>?
)
