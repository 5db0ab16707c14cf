/*
 * Serializes SecondaryFuelSourceDTO to a four-key JSON object and parses it back, sharing a
 * nullable Double adapter across the numeric fields and using a nullable String adapter for
 * fuelType. Parsing skips unknown keys, clears one mask bit per recognized key, and picks the
 * plain constructor only when every key appeared. Otherwise the default-argument constructor,
 * looked up once by reflection and kept in constructorRef, receives the mask so that absent fields
 * get their defaults.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SecondaryFuelSourceDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<SecondaryFuelSourceDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fuelCapacity", "fuelType",
      "averageConsumption", "averageRangeKm")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "fuelCapacity")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "fuelType")

  @Volatile
  private var constructorRef: Constructor<SecondaryFuelSourceDTO>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SecondaryFuelSourceDTO").append(')') }

  override fun fromJson(reader: JsonReader): SecondaryFuelSourceDTO {
    var fuelCapacity: Double? = null
    var fuelType: String? = null
    var averageConsumption: Double? = null
    var averageRangeKm: Double? = null
    // -1 sets all bits; 0xfffffffe, 0xfffffffd, 0xfffffffb and 0xfffffff7 then clear bits 0 to 3
    // for the four keys, in options order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { 
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          fuelCapacity = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          fuelType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          averageConsumption = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          averageRangeKm = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Example: JSON with only fuelCapacity and averageRangeKm gives a mask of 0xfffffff6, so
    // fuelType defaults to an empty string and averageConsumption to 0.0.
    if (mask0 == 0xfffffff0.toInt()) {
      
      return SecondaryFuelSourceDTO(
        fuelCapacity,
        fuelType,
        averageConsumption,
        averageRangeKm
      )
    } else {
      @Suppress("UNCHECKED_CAST") 
      val localConstructor = this.constructorRef ?:
          SecondaryFuelSourceDTO::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask goes in as the Int argument and the trailing null fills the marker parameter,
      // matching the signature looked up above.
      return localConstructor.newInstance(
          fuelCapacity,
          fuelType,
          averageConsumption,
          averageRangeKm,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SecondaryFuelSourceDTO?) {
    // Throws rather than writing JSON null. Whether a null field below is written depends on the
    // writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fuelCapacity")
    nullableDoubleAdapter.toJson(writer, value_.fuelCapacity)
    writer.name("fuelType")
    nullableStringAdapter.toJson(writer, value_.fuelType)
    writer.name("averageConsumption")
    nullableDoubleAdapter.toJson(writer, value_.averageConsumption)
    writer.name("averageRangeKm")
    nullableDoubleAdapter.toJson(writer, value_.averageRangeKm)
    writer.endObject()
  }
}
