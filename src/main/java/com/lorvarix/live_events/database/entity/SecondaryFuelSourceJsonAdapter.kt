/*
 * Converts SecondaryFuelSource to and from a JSON object with four keys. One nullable Double
 * adapter serves the three numeric fields, and a nullable String adapter serves fuelType. While
 * reading, fromJson records in a bitmask which keys appeared. When every key appeared it calls the
 * constructor directly; otherwise a cached reflective constructor fills each absent field with its
 * declared default. Writing emits all four names in a fixed order.
 */
package com.lorvarix.live_events.database.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SecondaryFuelSourceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SecondaryFuelSource>() {
  /**
   * The order of these names sets the indexes that selectName returns, so it must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fuelCapacity", "fuelType",
      "averageConsumption", "averageRangeKm")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "fuelCapacity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fuelType")

  @Volatile
  private var constructorRef: Constructor<SecondaryFuelSource>? = null

  override fun fromJson(reader: JsonReader): SecondaryFuelSource {
    var fuelCapacity: Double? = null
    var fuelType: String? = null
    var averageConsumption: Double? = null
    var averageRangeKm: Double? = null
    // Every bit starts set, and each key found clears its bit (bit 0 is fuelCapacity through bit 3
    // averageRangeKm). A key present with a JSON null still clears its bit, so that field stays
    // null instead of taking its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fuelCapacity = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          fuelType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          averageConsumption = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          averageRangeKm = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: input with only fuelType leaves mask0 at 0xfffffffd, so the reflective path runs
    // and the three Double fields become 0.0.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SecondaryFuelSource(
          fuelCapacity = fuelCapacity,
          fuelType = fuelType,
          averageConsumption = averageConsumption,
          averageRangeKm = averageRangeKm
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SecondaryFuelSource> = this.constructorRef ?:
          SecondaryFuelSource::class.java.getDeclaredConstructor(java.lang.Double::class.javaObjectType,
          String::class.java, java.lang.Double::class.javaObjectType, java.lang.Double::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          fuelCapacity,
          fuelType,
          averageConsumption,
          averageRangeKm,
          mask0,
          null
      )
    }
  }

  /**
   * Null fields still pass through the nullable adapters, so whether they appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SecondaryFuelSource?) {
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

  override fun toString(): String = "GeneratedJsonAdapter(${"SecondaryFuelSource"})"
}
