/*
 * Wraps a single photo id, with a default used when none is given.
 */
package com.lorvarix.galbelor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoResponseDTO(
  val id: String = "",
)
