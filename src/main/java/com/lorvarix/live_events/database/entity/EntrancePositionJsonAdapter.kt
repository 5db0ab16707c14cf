/*
 * Reads and writes EntrancePosition as a JSON object with latitude and longitude keys, sharing one
 * nullable double adapter for both. A key that is missing or null leaves that coordinate null, and
 * unrecognised keys are skipped.
 */
package com.lorvarix.live_events.database.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EntrancePositionJsonAdapter(moshi: Moshi) : JsonAdapter<EntrancePosition>() {

    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): EntrancePosition {
        reader.beginObject()
        var latitude: Double? = null
        var longitude: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"latitude":2.0,"extra":true} yields EntrancePosition(2.0, null),
                // because extra is skipped and longitude is never assigned.
                0 -> latitude = nullableDoubleAdapter.fromJson(reader)
                1 -> longitude = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence mask is kept, because an absent key and an explicit null both end up as
        // null.
        return EntrancePosition(latitude, longitude)
    }

    override fun toJson(writer: JsonWriter, value: EntrancePosition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always named. Whether a null value is actually emitted depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EntrancePosition)"
}
