/*
 * Pairs one category with its item details; neither may be null.
 */
package com.lorvarix.galbelor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenDefectDTO(
  val category: String,
  val itemDetails: List<ItemDetail>,
)
