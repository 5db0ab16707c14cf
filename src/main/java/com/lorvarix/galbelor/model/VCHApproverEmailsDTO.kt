/*
 * Pairs a personId with its list of emails; both are required.
 */
package com.lorvarix.galbelor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VCHApproverEmailsDTO(
  val personId: String,
  val emails: List<String>,
)
