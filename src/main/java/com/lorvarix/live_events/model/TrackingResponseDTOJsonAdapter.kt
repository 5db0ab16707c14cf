/*
 * Converts between JSON objects and TrackingResponseDTO using Moshi, and decodes items with the
 * adapter Moshi resolves for List<Asset>. processedDateTime and items are required and non-null.
 * totalCount may be absent, in which case it takes its declared default. mask0 records only
 * whether totalCount was read, and that decides between the direct constructor and a cached
 * reflective defaults constructor.
 */
package com.lorvarix.live_events.model

import com.lorvarix.live_events.database.entity.Asset
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A JSON adapter for [TrackingResponseDTO].
 */
public class TrackingResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingResponseDTO>() {
    /**
     * Indexes 0 to 2 match the when branches in fromJson. Only index 1 has a mask bit, because
     * totalCount is the only property with a default.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("processedDateTime",
            "totalCount", "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "processedDateTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalCount")

    /**
     * The parameterized List<Asset> type makes Moshi supply a list adapter that decodes each
     * element with its adapter for Asset.
     */
    private val listOfAssetAdapter: JsonAdapter<List<Asset>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Asset::class.java),
            emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<TrackingResponseDTO>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("TrackingResponseDTO").append(')') }

    override fun fromJson(reader: JsonReader): TrackingResponseDTO {
        var mask0 = -1
        reader.beginObject()
        var processedDateTime: String? = null
        // Starts at 0 rather than null so the reflective path can pass a non-null value to the
        // primitive int parameter. The constructor then ignores that value and applies the
        // default, because bit 1 is still set.
        var totalCount: Int? = 0
        var items: List<Asset>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required property throws at once through unexpectedNull. A
                    // missing key is caught only after the loop, by missingProperty.
                    processedDateTime = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("processedDateTime", "processedDateTime",
                                    reader)
                }
                1 -> {
                    totalCount = this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    items = this.listOfAssetAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("items", "items", reader)
                }
                else -> {
                    // Unknown name, skip it.
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with only bit 1 cleared, meaning totalCount was read, so the plain
        // constructor receives every argument. A payload without totalCount leaves mask0 at -1 and
        // goes to the defaults constructor.
        if (mask0 == 0xfffffffd.toInt()) {
            return TrackingResponseDTO(
                processedDateTime = processedDateTime ?: throw Util.missingProperty(
                        "processedDateTime", "processedDateTime", reader),
                totalCount = totalCount!!,
                items = items ?: throw Util.missingProperty("items", "items", reader)
            )
        } else {
            // The signature is String, int and List, followed by the int mask and a
            // DefaultConstructorMarker. The resolved constructor is cached in the volatile field.
            val localConstructor = this.constructorRef ?:
            TrackingResponseDTO::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                processedDateTime ?:
                        throw Util.missingProperty("processedDateTime", "processedDateTime",
                        reader),
                totalCount,
                items ?: throw Util.missingProperty("items", "items", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrackingResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("processedDateTime")
        this.stringAdapter.toJson(writer, value_.processedDateTime)
        writer.name("totalCount")
        this.intAdapter.toJson(writer, value_.totalCount)
        writer.name("items")
        this.listOfAssetAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
