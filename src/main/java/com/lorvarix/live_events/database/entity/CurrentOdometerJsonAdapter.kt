/*
 * Converts CurrentOdometer to and from a JSON object with the keys kms, readingDateTime and type.
 * When reading, each known key is stored in a local variable and clears one bit of a mask. If all
 * three keys were seen, the plain three-argument constructor is called. Otherwise a constructor
 * that also takes the mask is looked up by reflection once, cached, and used. Unknown keys are
 * skipped on read, and writing always emits the three keys in a fixed order.
 */
package com.lorvarix.live_events.database.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CurrentOdometerJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentOdometer>() {

    /**
     * Filled on the first partial read and reused afterwards. Concurrent first reads may each look
     * it up, and volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CurrentOdometer>? = null

    /**
     * selectName returns an index into this list, so cases 0, 1 and 2 below must stay in the same
     * order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kms", "readingDateTime", "type")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "kms")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "readingDateTime")

    override fun fromJson(reader: JsonReader): CurrentOdometer {
        reader.beginObject()
        // Each bit cleared marks a property that was present in the JSON
        var mask = -1
        var kms: Double? = null
        var readingDateTime: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    kms = nullableDoubleAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so a null kms is kept as null
                    // rather than replaced by a default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    readingDateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // must both be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 7.inv() is -1 with its low three bits cleared, meaning all three keys were present.
        // Example: a JSON object holding only kms gives mask -2, which fails this test and leaves
        // bits 1 and 2 set for readingDateTime and type.
        if (mask == 7.inv()) {
            return CurrentOdometer(kms, readingDateTime, type)
        }
        // Missing properties fall back to their defaults through the synthetic defaults constructor
        val localConstructor = constructorRef ?: CurrentOdometer::class.java.getDeclaredConstructor(
            Double::class.javaObjectType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(kms, readingDateTime, type, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CurrentOdometer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kms")
        nullableDoubleAdapter.toJson(writer, value.kms)
        writer.name("readingDateTime")
        nullableStringAdapter.toJson(writer, value.readingDateTime)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CurrentOdometer)"
}
