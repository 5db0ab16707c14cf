/*
 * Reads and writes VehicleEntitlementDTO as a JSON object with one field, passing the list
 * contents to Moshi's adapter for List<Asset>. fromJson walks the object's names, keeps the list
 * under the matching name and skips everything else, then builds the DTO. toJson writes that
 * single name and its list. On reading, a missing field or a JSON null value throws
 * JsonDataException.
 */
package com.lorvarix.galbelor.model

import com.lorvarix.galbelor.database.entity.Asset
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class VehicleEntitlementDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleEntitlementDTO>() {
  /**
   * This name is index 0 in the options table; selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicleEntitlementDtoList")

  private val listOfAssetAdapter: JsonAdapter<List<Asset>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Asset::class.java), emptySet(), "vehicleEntitlementDtoList")

  override fun fromJson(reader: JsonReader): VehicleEntitlementDTO {
    var vehicleEntitlementDtoList: List<Asset>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears more than once, the last value read wins.
        0 -> vehicleEntitlementDtoList =
            listOfAssetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleEntitlementDtoList",
                "vehicleEntitlementDtoList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The variable is still null here only when the key never appeared in the object.
    return VehicleEntitlementDTO(
        vehicleEntitlementDtoList = vehicleEntitlementDtoList ?: throw Util.missingProperty("vehicleEntitlementDtoList",
            "vehicleEntitlementDtoList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleEntitlementDTO?) {
    // A null DTO is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicleEntitlementDtoList")
    listOfAssetAdapter.toJson(writer, value_.vehicleEntitlementDtoList)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("VehicleEntitlementDTO").append(')') }
}
