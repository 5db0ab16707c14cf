/*
 * Reads and writes LatLng as a JSON object with "lastUpdated", "latitude" and "longitude". It uses
 * one nullable String adapter and one nullable Double adapter shared by both coordinates. Reading
 * records in a bitmask which keys appeared. When all three did, it uses the primary constructor;
 * otherwise a cached reflective constructor lets LatLng's defaults fill the gaps. Writing always
 * emits the three keys in a fixed order.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LatLngJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LatLng>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lastUpdated", "latitude", "longitude")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastUpdated")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<LatLng>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(${"LatLng"})"

  public override fun fromJson(reader: JsonReader): LatLng {
    var lastUpdated: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    // Bits 0, 1 and 2 stand for lastUpdated, latitude and longitude. Each is cleared as its key is
    // read, even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          lastUpdated = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          latitude = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          longitude = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, meaning every key was present. With only
    // latitude read the mask is -3, so the other two take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      return LatLng(lastUpdated, latitude, longitude)
    }
    val localConstructor: Constructor<LatLng>? = this.constructorRef
    // The reflective lookup runs only when no constructor is cached yet. It is then stored in the
    // volatile field, so later partial objects reuse it.
    return if (localConstructor == null) {
      val constructorRef = LatLng::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      constructorRef.newInstance(lastUpdated, latitude, longitude, mask0, null)
    } else {
      localConstructor.newInstance(lastUpdated, latitude, longitude, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LatLng?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastUpdated")
    this.nullableStringAdapter.toJson(writer, value_.lastUpdated)
    writer.name("latitude")
    this.nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    this.nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
