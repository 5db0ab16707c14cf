/*
 * Converts AddressDTO to and from a JSON object with the keys city, street and postalCode, all
 * handled by one nullable String adapter. fromJson clears a mask bit for each key it meets and
 * skips unknown keys. It calls the constructor directly only when all three keys were seen, and
 * otherwise uses a cached reflective defaults constructor. toJson writes the three keys in a fixed
 * order and rejects a null value.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AddressDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddressDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("city", "street", "postalCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city")

  @Volatile
  private var constructorRef: Constructor<AddressDTO>? = null

  override fun fromJson(reader: JsonReader): AddressDTO {
    var city: String? = null
    var street: String? = null
    var postalCode: String? = null
    // Bits 0 to 2 stand for city, street and postalCode, and -1 means no key has been seen yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          street = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          postalCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing all three keys leaves 0xfffffff8. Example: input with only city gives 0xfffffffe, so
    // street and postalCode take their default of null through the synthetic constructor.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AddressDTO(
          city = city,
          street = street,
          postalCode = postalCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AddressDTO> = this.constructorRef ?:
          AddressDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          city,
          street,
          postalCode,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws here, so callers that want null output must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: AddressDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("postalCode")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"AddressDTO"})"
}
