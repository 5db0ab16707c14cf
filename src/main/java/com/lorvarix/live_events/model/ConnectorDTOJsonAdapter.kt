/*
 * Converts between JSON objects and ConnectorDTO using Moshi's streaming reader and writer,
 * handing each value to a nullable String, Int, Boolean or Double adapter that is obtained once
 * from the supplied Moshi instance. fromJson matches keys against a fixed options table and stores
 * each value in a local. For each key seen it clears one bit of a mask. If every key was present
 * it calls the normal constructor; otherwise it calls a defaults constructor that is found by
 * reflection and cached in a volatile field. toJson writes the same eight names in the same order
 * as the options table.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConnectorDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectorDTO>() {
    /**
     * The index order here must match the when branches in fromJson, because selectName returns
     * the position of the matched key: typeId is 0 and numberOfOutOfService is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("typeId", "typeName",
            "numberOfConnectors", "numberOfAvailable", "hasConnectorsAvailable", "maxPowerLevel",
            "powerCategory", "numberOfOutOfService")

    /**
     * One adapter per value type is shared by every field of that type, so the trailing field name
     * only labels this lookup for Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "typeId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "numberOfConnectors")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "hasConnectorsAvailable")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "maxPowerLevel")

    @Volatile
    private var constructorRef: Constructor<ConnectorDTO>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(ConnectorDTO)"
    }

    override fun fromJson(reader: JsonReader): ConnectorDTO {
        var result0: String? = null
        var result1: String? = null
        var result2: Int? = null
        var result3: Int? = null
        var result4: Boolean? = null
        var result5: Double? = null
        var result6: String? = null
        var result7: Int? = null
        // Starts with every bit set, and bit i is cleared when key i is read, so a bit still set
        // later means that parameter takes its constructor default.
        var mask: Int = -0x1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so an explicit null replaces the default
                    // instead of falling back to it, and a repeated key overwrites the earlier
                    // value.
                    result0 = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    result1 = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    result2 = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    result3 = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    result4 = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    result5 = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    result6 = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    result7 = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // All eight fields present: no defaults needed
        return if (mask == 0xffffff00.toInt()) {
            ConnectorDTO(
                typeId = result0,
                typeName = result1,
                numberOfConnectors = result2,
                numberOfAvailable = result3,
                hasConnectorsAvailable = result4,
                maxPowerLevel = result5,
                powerCategory = result6,
                numberOfOutOfService = result7
            )
        } else {
            // Reached when at least one key was missing. For example, {"typeId":"A"} leaves mask
            // 0xfffffffe, so the other seven parameters take ConnectorDTO's parameter defaults.
            var constructorRef = constructorRef
            if (constructorRef == null) {
                // Looks up the synthetic constructor Kotlin emits for default arguments: the eight
                // field types, an int bitmask whose set bits select defaults, and a marker
                // parameter that is passed as null.
                constructorRef = ConnectorDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            constructorRef!!.newInstance(result0, result1, result2, result3, result4, result5,
                    result6, result7, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConnectorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eight names in options order, each value through the same typed adapter used
        // for reading, so fromJson maps this output back to the same fields.
        writer.beginObject()
        writer.name("typeId")
        this.nullableStringAdapter.toJson(writer, value_.typeId)
        writer.name("typeName")
        this.nullableStringAdapter.toJson(writer, value_.typeName)
        writer.name("numberOfConnectors")
        this.nullableIntAdapter.toJson(writer, value_.numberOfConnectors)
        writer.name("numberOfAvailable")
        this.nullableIntAdapter.toJson(writer, value_.numberOfAvailable)
        writer.name("hasConnectorsAvailable")
        this.nullableBooleanAdapter.toJson(writer, value_.hasConnectorsAvailable)
        writer.name("maxPowerLevel")
        this.nullableDoubleAdapter.toJson(writer, value_.maxPowerLevel)
        writer.name("powerCategory")
        this.nullableStringAdapter.toJson(writer, value_.powerCategory)
        writer.name("numberOfOutOfService")
        this.nullableIntAdapter.toJson(writer, value_.numberOfOutOfService)
        writer.endObject()
    }
}
