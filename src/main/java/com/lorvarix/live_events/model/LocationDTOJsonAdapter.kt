/*
 * Converts LocationDTO to and from a JSON object with latitude and longitude keys, reading and
 * writing both through one nullable Double adapter. fromJson records in a bit mask which keys
 * arrived. When both arrived it builds the object directly; otherwise it uses the default-argument
 * constructor, which is cached after the first reflective lookup.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LocationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<LocationDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<LocationDTO>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LocationDTO").append(')') }

  override fun fromJson(reader: JsonReader): LocationDTO {
    var latitude: Double? = null
    var longitude: Double? = null
    // Every bit starts set and each key read clears its own bit, so a bit still set marks an
    // absent key. An explicit JSON null still clears the bit and gives null rather than the
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { 
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: JSON with only latitude leaves the mask at 0xfffffffe, so the reflective path runs
    // and longitude takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      
      return LocationDTO(
        latitude,
        longitude
      )
    } else {
      @Suppress("UNCHECKED_CAST") 
      val localConstructor = this.constructorRef ?:
          LocationDTO::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          latitude,
          longitude,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LocationDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
