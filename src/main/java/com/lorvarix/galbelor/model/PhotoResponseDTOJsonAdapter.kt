/*
 * Reads and writes PhotoResponseDTO as a JSON object with one "id" key, skipping any other keys.
 */
package com.lorvarix.galbelor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhotoResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoResponseDTO>() {
 private val options = JsonReader.Options.of("id")
 private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

 override fun fromJson(reader: JsonReader): PhotoResponseDTO {
  var id: String? = null
  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    // A present id must not be null. {"id":null} throws instead of falling back to the default,
    // while an object with no id key does fall back below.
    0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
    -1 -> { reader.skipName(); reader.skipValue() }
   }
  }
  reader.endObject()
  // A missing "id" falls back to the class default
  return PhotoResponseDTO(id ?: "")
 }

 override fun toJson(writer: JsonWriter, value: PhotoResponseDTO?) {
  if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  // The id is always written, so reading an object without an id and writing it back yields an
  // object that has an id key.
  writer.beginObject()
  writer.name("id"); stringAdapter.toJson(writer, value.id)
  writer.endObject()
 }

 override fun toString(): String = "GeneratedJsonAdapter(PhotoResponseDTO)"
}
