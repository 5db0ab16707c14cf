/*
 * Converts between JSON objects and CurrentOdometerDTO with Moshi's streaming API, reading kms
 * through a nullable Double adapter and both strings through one shared nullable String adapter.
 * fromJson records which of the three keys appeared in a bitmask and uses it to choose between the
 * plain constructor and a cached defaults constructor. toJson always writes all three names.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CurrentOdometerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentOdometerDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("kms", "readingDateTime",
            "type")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "kms")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "readingDateTime")

    @Volatile
    private var constructorRef: Constructor<CurrentOdometerDTO>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(CurrentOdometerDTO)"
    }

    override fun fromJson(reader: JsonReader): CurrentOdometerDTO {
        var result0: Double? = null
        var result1: String? = null
        var result2: String? = null
        // Bits 0 to 2 track kms, readingDateTime and type, so all three present leaves 0xfffffff8.
        var mask: Int = -0x1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit "kms": null clears bit 0 and yields kms = null, whereas an
                    // absent kms key leaves the bit set and yields the 0.0 default.
                    result0 = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    result1 = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    result2 = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        return if (mask == 0xfffffff8.toInt()) {
            CurrentOdometerDTO(
                kms = result0,
                readingDateTime = result1,
                type = result2
            )
        } else {
            // Example: {"kms": 12.5} leaves mask 0xfffffffe, so this path builds kms = 12.5 with
            // readingDateTime and type at their declared defaults.
            var constructorRef = constructorRef
            if (constructorRef == null) {
                // The synthetic defaults constructor takes the three field types, the int mask and
                // a marker argument passed as null. It is found once and cached in the volatile
                // field.
                constructorRef = CurrentOdometerDTO::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            constructorRef!!.newInstance(result0, result1, result2, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CurrentOdometerDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kms")
        this.nullableDoubleAdapter.toJson(writer, value_.kms)
        writer.name("readingDateTime")
        this.nullableStringAdapter.toJson(writer, value_.readingDateTime)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
