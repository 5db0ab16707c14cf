/*
 * Converts ItemDetail objects to and from JSON objects with ten known keys, using Moshi. Four
 * sub-adapters are fetched once from the Moshi instance when the adapter is built, and both
 * directions reuse them: one for the two booleans, one shared by the seven string fields, and one
 * each for the history list and the photo id list. Reading tolerates missing keys, JSON nulls and
 * unknown keys, so any field of the result can be null. Writing names every field in one fixed
 * order.
 */
package com.lorvarix.galbelor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ItemDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ItemDetail>() {
  /**
   * selectName returns a name's position in this table, and that position is the number tested in
   * fromJson. For example, "status" is at position 7 and reaches the branch that sets status.
   * Reordering or inserting a name here means renumbering those branches to match.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "closeableByDriver",
      "critical",
      "description",
      "history",
      "id",
      "issueDescription",
      "issueTopic",
      "status",
      "submittedDate",
      "photoIds",
    )

  /**
   * Uses the boxed Boolean type so that a JSON null can come back as null. Both closeableByDriver
   * and critical use this adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(
      Boolean::class.javaObjectType,
      emptySet(),
      "closeableByDriver",
    )

  /**
   * This single adapter serves every string field, not only description.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "description",
    )

  private val nullableListOfHistoryAdapter: JsonAdapter<List<History>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, History::class.java),
      emptySet(),
      "history",
    )

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(),
      "photoIds",
    )

  /**
   * Every field starts as null and keeps that value unless its key appears, so an absent key and
   * an explicit JSON null give the same result. If a key repeats, the later value overwrites the
   * earlier one. A value of the wrong kind, such as a number under "critical", makes the
   * sub-adapter throw, and nothing is returned.
   */
  override fun fromJson(reader: JsonReader): ItemDetail {
    var closeableByDriver: Boolean? = null
    var critical: Boolean? = null
    var description: String? = null
    var history: List<History>? = null
    var id: String? = null
    var issueDescription: String? = null
    var issueTopic: String? = null
    var status: String? = null
    var submittedDate: String? = null
    var photoIds: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          closeableByDriver = nullableBooleanAdapter.fromJson(reader)
        }
        1 -> {
          critical = nullableBooleanAdapter.fromJson(reader)
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          history = nullableListOfHistoryAdapter.fromJson(reader)
        }
        4 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          issueDescription = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          issueTopic = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          status = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          submittedDate = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          photoIds = nullableListOfStringAdapter.fromJson(reader)
        }
        -1 -> {
          // For an unknown key, both the name and its whole value are skipped, including any
          // nested object or array. The loop then resumes at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The result is built only after the closing brace is consumed, so a truncated object never
    // yields a partial ItemDetail.
    reader.endObject()
    return ItemDetail(
      closeableByDriver = closeableByDriver,
      critical = critical,
      description = description,
      history = history,
      id = id,
      issueDescription = issueDescription,
      issueTopic = issueTopic,
      status = status,
      submittedDate = submittedDate,
      photoIds = photoIds,
    )
  }

  /**
   * Null fields are still handed to the sub-adapters. Whether they appear as JSON null or are
   * dropped with their names depends on the writer's serializeNulls setting.
   */
  override fun toJson(
    writer: JsonWriter,
    value_: ItemDetail?,
  ) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.",
      )
    }
    writer.beginObject()
    writer.name("closeableByDriver")
    nullableBooleanAdapter.toJson(writer, value_.closeableByDriver)
    writer.name("critical")
    nullableBooleanAdapter.toJson(writer, value_.critical)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("history")
    nullableListOfHistoryAdapter.toJson(writer, value_.history)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("issueDescription")
    nullableStringAdapter.toJson(writer, value_.issueDescription)
    writer.name("issueTopic")
    nullableStringAdapter.toJson(writer, value_.issueTopic)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("submittedDate")
    nullableStringAdapter.toJson(writer, value_.submittedDate)
    writer.name("photoIds")
    nullableListOfStringAdapter.toJson(writer, value_.photoIds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ItemDetail)"
}
