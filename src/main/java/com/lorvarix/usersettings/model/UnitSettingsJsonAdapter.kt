/*
 * Converts UnitSettings to and from a JSON object keyed by the five upper-case names. fromJson
 * matches each name to an index through options, reads its value with one shared string adapter,
 * and clears a bit in mask for each key it finds. When all five keys are found it calls the
 * primary constructor directly. Otherwise it looks up the defaults-aware constructor once, caches
 * it in constructorRef, and passes mask so that absent properties take their defaults. toJson
 * writes all five keys in a fixed order.
 */
package com.lorvarix.usersettings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UnitSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<UnitSettings>() {

  /**
   * The order of these names fixes the index that selectName returns, so it must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CO2_DISTANCE_RATIO",
      "DISTANCE", "FUEL", "FUEL_CONSUMPTION", "SPEED")

  /**
   * One adapter serves all five String properties; the property name is used in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "cO2DistanceRatio")

  /**
   * Volatile so that a constructor found by one thread is visible to the others; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UnitSettings>? = null

  override fun fromJson(reader: JsonReader): UnitSettings {
    var cO2DistanceRatio: String? = null
    var distance: String? = null
    var fuel: String? = null
    var fuelConsumption: String? = null
    var speed: String? = null
    // Each cleared bit marks a property read from the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and clearing an already cleared bit changes
      // nothing.
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null is an error here rather than a cue to use the default, because the
          // properties are non-null.
          cO2DistanceRatio = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cO2DistanceRatio", "CO2_DISTANCE_RATIO", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          distance = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("distance", "DISTANCE", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          fuel = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fuel", "FUEL", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          fuelConsumption = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fuelConsumption", "FUEL_CONSUMPTION", reader)
          mask = mask and 8.inv()
        }
        4 -> {
          speed = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed",
              "SPEED", reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with its low five bits cleared, so it matches only when every key was read. For
    // example, if SPEED is missing, bit 0x10 stays set and mask is -16.
    if (mask == -32) {
      // All properties were present.
      return UnitSettings(
          cO2DistanceRatio = cO2DistanceRatio as String,
          distance = distance as String,
          fuel = fuel as String,
          fuelConsumption = fuelConsumption as String,
          speed = speed as String
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      val localConstructor: Constructor<UnitSettings> = this.constructorRef
          ?: UnitSettings::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // Each set bit in mask makes the constructor use that parameter's default, so the nulls held
      // for absent properties are never stored. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          cO2DistanceRatio,
          distance,
          fuel,
          fuelConsumption,
          speed,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UnitSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
    // Every key is written even when its value is an empty string, so the output always has all
    // five keys.
    writer.name("CO2_DISTANCE_RATIO")
    this.stringAdapter.toJson(writer, value_.cO2DistanceRatio)
    writer.name("DISTANCE")
    this.stringAdapter.toJson(writer, value_.distance)
    writer.name("FUEL")
    this.stringAdapter.toJson(writer, value_.fuel)
    writer.name("FUEL_CONSUMPTION")
    this.stringAdapter.toJson(writer, value_.fuelConsumption)
    writer.name("SPEED")
    this.stringAdapter.toJson(writer, value_.speed)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UnitSettings").append(')')
    }
}
