/*
 * ConnectorJsonAdapter converts Connector to and from JSON objects by matching each key to a
 * property. fromJson records in a bit mask which of the eight keys appeared. It then calls the
 * primary constructor when all of them did, or a reflectively found defaults constructor so that
 * absent keys keep the defaults declared on Connector. toJson writes every property in a fixed
 * order through one of four nullable value adapters, each shared by the properties of its type.
 */
package com.lorvarix.live_events.database.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConnectorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Connector>() {
  /**
   * Each name's index here is the case number selectName returns in fromJson, so reordering this
   * list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("typeId", "typeName",
      "numberOfConnectors", "numberOfAvailable", "hasConnectorsAvailable", "maxPowerLevel",
      "powerCategory", "numberOfOutOfService")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "typeId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "numberOfConnectors")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasConnectorsAvailable")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "maxPowerLevel")

  /**
   * This caches the looked-up defaults constructor across calls. Concurrent first calls may each
   * look it up, and the last store wins.
   */
  @Volatile
  private var constructorRef: Constructor<Connector>? = null

  override fun fromJson(reader: JsonReader): Connector {
    reader.beginObject()
    // All bits start set, and each property read clears its own bit (typeId 0x1 through
    // numberOfOutOfService 0x80), so a bit still set means that key never appeared.
    var mask0 = -1
    var typeId: String? = null
    var typeName: String? = null
    var numberOfConnectors: Int? = null
    var numberOfAvailable: Int? = null
    var hasConnectorsAvailable: Boolean? = null
    var maxPowerLevel: Double? = null
    var powerCategory: String? = null
    var numberOfOutOfService: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with an explicit JSON null still clears its bit, so the property becomes
          // null rather than its declared default.
          typeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          typeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          numberOfConnectors = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          numberOfAvailable = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          hasConnectorsAvailable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          maxPowerLevel = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          powerCategory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          numberOfOutOfService = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xffffff00 only when all eight low bits are cleared. With only typeId and
    // typeName present, mask0 is 0xfffffffc, so the defaults constructor runs and
    // numberOfConnectors, whose bit 0x4 is still set, gets its default 0.
    return if (mask0 == 0xffffff00.toInt()) {
      Connector(
          typeId = typeId,
          typeName = typeName,
          numberOfConnectors = numberOfConnectors,
          numberOfAvailable = numberOfAvailable,
          hasConnectorsAvailable = hasConnectorsAvailable,
          maxPowerLevel = maxPowerLevel,
          powerCategory = powerCategory,
          numberOfOutOfService = numberOfOutOfService
      )
    } else {
      // The signature is the eight property types followed by the int mask and the marker type,
      // matching the synthetic constructor Kotlin emits for parameters with defaults.
      val localConstructor: Constructor<Connector> = this.constructorRef ?:
          Connector::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
          Double::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The mask tells the constructor which parameters to replace with their defaults; the
      // trailing null fills the marker slot.
      localConstructor.newInstance(
          typeId, 
          typeName, 
          numberOfConnectors, 
          numberOfAvailable, 
          hasConnectorsAvailable, 
          maxPowerLevel, 
          powerCategory, 
          numberOfOutOfService, 
          mask0, 
          null 
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Connector?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, and each value goes to its nullable
    // adapter even when it is null.
    writer.beginObject()
    writer.name("typeId")
    nullableStringAdapter.toJson(writer, value_.typeId)
    writer.name("typeName")
    nullableStringAdapter.toJson(writer, value_.typeName)
    writer.name("numberOfConnectors")
    nullableIntAdapter.toJson(writer, value_.numberOfConnectors)
    writer.name("numberOfAvailable")
    nullableIntAdapter.toJson(writer, value_.numberOfAvailable)
    writer.name("hasConnectorsAvailable")
    nullableBooleanAdapter.toJson(writer, value_.hasConnectorsAvailable)
    writer.name("maxPowerLevel")
    nullableDoubleAdapter.toJson(writer, value_.maxPowerLevel)
    writer.name("powerCategory")
    nullableStringAdapter.toJson(writer, value_.powerCategory)
    writer.name("numberOfOutOfService")
    nullableIntAdapter.toJson(writer, value_.numberOfOutOfService)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Connector").append(')') }
}
