/*
 * Reads and writes PrimaryFuelSource as a JSON object with four keys. One nullable double adapter
 * serves the three numeric fields and a nullable string adapter serves fuelType. Reading starts
 * each local at the class's default value and overwrites it only when its key appears, then calls
 * the four-argument constructor directly, so no presence mask is needed. Writing always names all
 * four keys in declaration order.
 */
package com.lorvarix.live_events.database.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrimaryFuelSourceJsonAdapter(moshi: Moshi) : JsonAdapter<PrimaryFuelSource>() {

    private val options: JsonReader.Options = JsonReader.Options.of("fuelCapacity", "fuelType", "averageConsumption", "averageRangeKm")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "fuelCapacity")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fuelType")

    override fun fromJson(reader: JsonReader): PrimaryFuelSource {
        reader.beginObject()
        // These starting values mirror the constructor defaults, so a change to a default in
        // PrimaryFuelSource must be repeated here. Example: {"fuelType":null} yields (0.0, null,
        // 0.0, 0.0), since an explicit null overwrites the default.
        var fuelCapacity: Double? = 0.0
        var fuelType: String? = ""
        var averageConsumption: Double? = 0.0
        var averageRangeKm: Double? = 0.0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fuelCapacity = nullableDoubleAdapter.fromJson(reader)
                1 -> fuelType = nullableStringAdapter.fromJson(reader)
                2 -> averageConsumption = nullableDoubleAdapter.fromJson(reader)
                3 -> averageRangeKm = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrimaryFuelSource(fuelCapacity, fuelType, averageConsumption, averageRangeKm)
    }

    override fun toJson(writer: JsonWriter, value: PrimaryFuelSource?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null field is emitted or dropped according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("fuelCapacity")
        nullableDoubleAdapter.toJson(writer, value.fuelCapacity)
        writer.name("fuelType")
        nullableStringAdapter.toJson(writer, value.fuelType)
        writer.name("averageConsumption")
        nullableDoubleAdapter.toJson(writer, value.averageConsumption)
        writer.name("averageRangeKm")
        nullableDoubleAdapter.toJson(writer, value.averageRangeKm)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrimaryFuelSource)"
}
