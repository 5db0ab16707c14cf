/*
 * Turns JSON objects into AssetDTO instances and back. fromJson walks the object's names with the
 * options table, hands each value to a string, nullable string or double adapter, and records in
 * mask0 whether heading appeared. It then builds the object through the plain constructor or, when
 * heading is missing, through Kotlin's default-argument constructor, found by reflection and
 * cached in constructorRef. toJson writes every field under its JSON name in a fixed order.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AssetDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssetDTO>() {
    /**
     * The index of each name here is the value selectName returns, so this order must match the
     * branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assetId",
            "assetRegistration", "assetName", "assetGroupName", "assetGroupId", "make", "model",
            "status", "assetType", "date", "heading")

    /**
     * Kept apart from nullableStringAdapter so that a JSON null for assetId can be rejected; the
     * last argument is the property name used in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "assetId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "registration")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "heading")

    @Volatile
    private var constructorRef: Constructor<AssetDTO>? = null

    override fun fromJson(reader: JsonReader): AssetDTO {
        var assetId: String? = null
        var registration: String? = null
        var name: String? = null
        var groupName: String? = null
        var groupId: String? = null
        var make: String? = null
        var model: String? = null
        var status: String? = null
        var assetType: String? = null
        var date: String? = null
        var heading: Double = 0.0
        // All bits start set, meaning "use the default"; only bit 10 (0x400), heading's position
        // among the eleven parameters, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, while a missing assetId is caught only after
                // the loop; if the name repeats, the last value wins.
                0 -> assetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetId",
                        "assetId", reader)
                1 -> registration = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> groupName = nullableStringAdapter.fromJson(reader)
                4 -> groupId = nullableStringAdapter.fromJson(reader)
                5 -> make = nullableStringAdapter.fromJson(reader)
                6 -> model = nullableStringAdapter.fromJson(reader)
                7 -> status = nullableStringAdapter.fromJson(reader)
                8 -> assetType = nullableStringAdapter.fromJson(reader)
                9 -> date = nullableStringAdapter.fromJson(reader)
                10 -> {
                    // Unlike the string fields, a null heading is an error rather than a fallback
                    // to 0.0.
                    heading = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heading",
                            "heading", reader)
                    // heading was given, so its default is not used
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 10 cleared is -1025, so this branch runs exactly when heading was present;
        // for {"assetId":"a"} mask0 stays -1 and the else branch runs.
        if (mask0 == -1025) {
            return AssetDTO(
                assetId = assetId ?: throw Util.missingProperty("assetId", "assetId", reader),
                registration = registration,
                name = name,
                groupName = groupName,
                groupId = groupId,
                make = make,
                model = model,
                status = status,
                assetType = assetType,
                date = date,
                heading = heading
            )
        } else {
            var localConstructor: Constructor<AssetDTO>? = this.constructorRef
            if (localConstructor == null) {
                // The parameters are the eleven property types followed by the int mask and the
                // marker type, the shape Kotlin gives the constructor that fills in default
                // arguments.
                localConstructor =
                    AssetDTO::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Double::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor

            }
            // With bit 10 set, the constructor ignores the heading passed here and uses 0.0.
            return localConstructor.newInstance(
                assetId ?: throw Util.missingProperty("assetId", "assetId", reader),
                registration,
                name,
                groupName,
                groupId,
                make,
                model,
                status,
                assetType,
                date,
                heading,
                /* param 11 */ mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AssetDTO?) {
        // The adapter itself refuses a null AssetDTO; a null-tolerant one comes from wrapping it
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // heading is always written, so a value that took the 0.0 default comes back out as an
        // explicit 0.0.
        writer.name("assetId")
        stringAdapter.toJson(writer, value.assetId)
        writer.name("assetRegistration")
        nullableStringAdapter.toJson(writer, value.registration)
        writer.name("assetName")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("assetGroupName")
        nullableStringAdapter.toJson(writer, value.groupName)
        writer.name("assetGroupId")
        nullableStringAdapter.toJson(writer, value.groupId)
        writer.name("make")
        nullableStringAdapter.toJson(writer, value.make)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value.model)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("assetType")
        nullableStringAdapter.toJson(writer, value.assetType)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("heading")
        doubleAdapter.toJson(writer, value.heading)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("AssetDTO").append(')')
        }
}
