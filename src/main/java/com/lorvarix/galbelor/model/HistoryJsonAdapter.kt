/*
 * Converts History to and from JSON objects with Moshi. Reading walks the object once, matches
 * each key against a fixed options table by index, and hands every value to one nullable String
 * adapter. Writing emits the four keys in a fixed order.
 */
package com.lorvarix.galbelor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<History>() {
  /**
   * The index of each name here must match the when-branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notes", "status", "repairDate",
      "submittedDate")

  /**
   * Shared by all four properties, since each is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "notes")

  override fun fromJson(reader: JsonReader): History {
    var notes: String? = null
    var status: String? = null
    var repairDate: String? = null
    var submittedDate: String? = null
    reader.beginObject()
    // A key absent from the JSON leaves its property null, and a repeated key keeps the last value
    // read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> notes = nullableStringAdapter.fromJson(reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        2 -> repairDate = nullableStringAdapter.fromJson(reader)
        3 -> submittedDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the next hasNext call would land on
          // that unread value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return History(
        notes = notes,
        status = status,
        repairDate = repairDate,
        submittedDate = submittedDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: History?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options table.
    writer.beginObject()
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("repairDate")
    nullableStringAdapter.toJson(writer, value_.repairDate)
    writer.name("submittedDate")
    nullableStringAdapter.toJson(writer, value_.submittedDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("History").append(')')
    }
}
