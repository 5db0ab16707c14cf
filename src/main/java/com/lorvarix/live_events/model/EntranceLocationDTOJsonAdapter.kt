/*
 * Converts EntranceLocationDTO to and from a JSON object with nullable "latitude" and "longitude"
 * numbers, using one Double adapter from the given Moshi instance for both. Reading records in a
 * bitmask which keys appeared. It then picks either the plain constructor or a cached reflective
 * one that applies the class's defaults to absent keys. Writing always emits both keys in a fixed
 * order.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EntranceLocationDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntranceLocationDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "latitude")

    @Volatile
    private var constructorRef: Constructor<EntranceLocationDTO>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(${"EntranceLocationDTO"})"

    public override fun fromJson(reader: JsonReader): EntranceLocationDTO {
        var latitude: Double? = null
        var longitude: Double? = null
        // Starts with every bit set, and each matched key clears its own bit: bit 0 for latitude,
        // bit 1 for longitude. A key given as JSON null still clears its bit, so that null
        // overrides the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    latitude = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    longitude = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were present and no
        // default is needed.
        if (mask0 == 0xfffffffc.toInt()) {
            return EntranceLocationDTO(latitude, longitude)
        }
        val localConstructor: Constructor<EntranceLocationDTO>? = this.constructorRef
        // A set bit in the passed mask makes Kotlin use that parameter's default. For example,
        // only latitude read gives mask -2, so longitude is defaulted. The lookup is cached in the
        // volatile field.
        return if (localConstructor == null) {
            val constructorRef =
                EntranceLocationDTO::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                Double::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
            constructorRef.newInstance(latitude, longitude, mask0, null)
        } else {
            localConstructor.newInstance(latitude, longitude, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: EntranceLocationDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        this.nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        this.nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
