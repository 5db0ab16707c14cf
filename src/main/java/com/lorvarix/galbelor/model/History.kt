/*
 * One history entry of notes, status and dates, mapped by HistoryJsonAdapter.
 */
package com.lorvarix.galbelor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class History(
  val notes: String?,
  val status: String?,
  val repairDate: String?,
  val submittedDate: String?
)
