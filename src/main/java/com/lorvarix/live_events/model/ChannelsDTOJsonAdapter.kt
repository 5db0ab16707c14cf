/*
 * Reads and writes ChannelsDTO as a JSON object with the keys label, unit, value, order and key.
 * fromJson fills local variables from the names it recognises, skips any other name, and passes
 * what it found straight to the constructor, so missing and null keys both become null properties.
 * toJson writes all five keys in the same fixed order.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ChannelsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelsDTO>() {
    /**
     * selectName returns the index of the matching name here, which is what the when branches in
     * fromJson switch on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "unit", "value",
            "order", "key")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * javaObjectType asks for the boxed type's adapter, which accepts JSON null and yields
     * Double?; Double::class.java would give the primitive double type.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

    override fun fromJson(reader: JsonReader): ChannelsDTO {
        var label: String? = null
        var unit: String? = null
        var value: Double? = null
        var order: Int? = null
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> unit = nullableStringAdapter.fromJson(reader)
                2 -> value = nullableDoubleAdapter.fromJson(reader)
                3 -> order = nullableIntAdapter.fromJson(reader)
                4 -> key = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property has a default here, so no mask or reflective constructor is needed, unlike
        // AssetDTOJsonAdapter.
        return ChannelsDTO(
            label = label,
            unit = unit,
            value = value,
            order = order,
            key = key
        )
    }

    override fun toJson(writer: JsonWriter, value: ChannelsDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value.value)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value.order)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ChannelsDTO").append(')')
        }
}
