/*
 * Reads and writes VehicleDefectsDTO as a JSON object with four fields, each required and
 * non-null. Reading matches each name against a prebuilt options table and hands the value to a
 * type-specific adapter, skipping unknown names. The DTO is built only after the object closes, so
 * a missing field is reported after the whole object has been consumed. Writing always emits the
 * four fields in one fixed order.
 */
package com.lorvarix.galbelor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VehicleDefectsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleDefectsDTO>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is closedDefectCount through
   * 3 for openDefects.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("closedDefectCount",
      "closedDefects", "openDefectCount", "openDefects")

  /**
   * One adapter serves both closedDefectCount and openDefectCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "closedDefectCount")

  /**
   * Elements of closedDefects are read as untyped JSON values, since the list is declared as
   * List<Any>.
   */
  private val listOfAnyAdapter: JsonAdapter<List<Any>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "closedDefects")

  private val listOfOpenDefectDTOAdapter: JsonAdapter<List<OpenDefectDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpenDefectDTO::class.java,
      ), emptySet(), "openDefects")

  override fun toString(): String = "GeneratedJsonAdapter(VehicleDefectsDTO)"

  override fun fromJson(reader: JsonReader): VehicleDefectsDTO {
    reader.beginObject()
    var closedDefectCount: Int? = null
    var closedDefects: List<Any>? = null
    var openDefectCount: Int? = null
    var openDefects: List<OpenDefectDTO>? = null
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for a name it does not
      // contain.
      when (reader.selectName(this.options)) {
        // An explicit JSON null is rejected at once here, while an absent field is only caught
        // after endObject.
        0 -> closedDefectCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closedDefectCount",
            "closedDefectCount", reader)

        1 -> closedDefects = this.listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closedDefects",
            "closedDefects", reader)

        2 -> openDefectCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openDefectCount",
            "openDefectCount", reader)

        3 -> openDefects = this.listOfOpenDefectDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openDefects",
            "openDefects", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field seen more than once keeps its last value; a field never seen throws missingProperty,
    // e.g. {"closedDefectCount":0} fails on closedDefects, the first unset argument.
    return VehicleDefectsDTO(
        closedDefectCount = closedDefectCount ?: throw Util.missingProperty("closedDefectCount",
            "closedDefectCount", reader),
        closedDefects = closedDefects ?: throw Util.missingProperty("closedDefects", "closedDefects",
        reader),
        openDefectCount = openDefectCount ?: throw Util.missingProperty("openDefectCount",
            "openDefectCount", reader),
        openDefects = openDefects ?: throw Util.missingProperty("openDefects", "openDefects", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleDefectsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("closedDefectCount")
    this.intAdapter.toJson(writer, value_.closedDefectCount)
    writer.name("closedDefects")
    this.listOfAnyAdapter.toJson(writer, value_.closedDefects)
    writer.name("openDefectCount")
    this.intAdapter.toJson(writer, value_.openDefectCount)
    writer.name("openDefects")
    this.listOfOpenDefectDTOAdapter.toJson(writer, value_.openDefects)
    writer.endObject()
  }
}
