/*
 * Detail of one item, with driver-closeable and critical flags, descriptions, status, photo ids
 * and a History list; all nullable.
 */
package com.lorvarix.galbelor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemDetail(
  val closeableByDriver: Boolean?,
  val critical: Boolean?,
  val description: String?,
  val history: List<History>?,
  val id: String?,
  val issueDescription: String?,
  val issueTopic: String?,
  val status: String?,
  val submittedDate: String?,
  val photoIds: List<String>?
)
