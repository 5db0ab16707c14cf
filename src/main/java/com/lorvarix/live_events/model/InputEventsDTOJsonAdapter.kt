/*
 * Reads and writes InputEventsDTO as a JSON object with keys "eventDateTime", "eventKey",
 * "eventLabel" and "channels". The three strings share one nullable String adapter. The list goes
 * through the adapter Moshi resolves for List of ChannelsDTO, which handles each channel element.
 * Reading calls the primary constructor directly with whatever was collected, and writing emits
 * all four keys in that same order.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class InputEventsDTOJsonAdapter(
	moshi: Moshi
) : JsonAdapter<InputEventsDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventDateTime", "eventKey", "eventLabel",
        "channels"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "eventDateTime")

    private val nullableListOfChannelsDTOAdapter:
            JsonAdapter<List<ChannelsDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ChannelsDTO::class.java), emptySet(), "channels")

    public override fun toString(): String = "GeneratedJsonAdapter(${"InputEventsDTO"})"

    public override fun fromJson(reader: JsonReader): InputEventsDTO {
        var eventDateTime: String? = null
        var eventKey: String? = null
        var eventLabel: String? = null
        // Each field starts as null and stays null when its key is absent. This adapter passes
        // every value straight to the constructor, so an absent key reaches InputEventsDTO as null
        // rather than its declared default.
        var channels: List<ChannelsDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 to 3 follow the listed name
            // order. -1 marks an unknown name, whose name and value are skipped.
            when (reader.selectName(this.options)) {
                0 -> eventDateTime = this.nullableStringAdapter.fromJson(reader)
                1 -> eventKey = this.nullableStringAdapter.fromJson(reader)
                2 -> eventLabel = this.nullableStringAdapter.fromJson(reader)
                3 -> channels = this.nullableListOfChannelsDTOAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InputEventsDTO(eventDateTime, eventKey, eventLabel, channels)
    }

    public override fun toJson(writer: JsonWriter, value_: InputEventsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventDateTime")
        this.nullableStringAdapter.toJson(writer, value_.eventDateTime)
        writer.name("eventKey")
        this.nullableStringAdapter.toJson(writer, value_.eventKey)
        writer.name("eventLabel")
        this.nullableStringAdapter.toJson(writer, value_.eventLabel)
        writer.name("channels")
        this.nullableListOfChannelsDTOAdapter.toJson(writer, value_.channels)
        writer.endObject()
    }
}
