/*
 * Reads and writes ChargePointsDTO as a JSON object with the keys hasMore and stations, handing
 * each value to a Moshi adapter built once in the constructor. fromJson clears one bit in a mask
 * for each key it sees. If both keys appeared, it calls the primary constructor. Otherwise it uses
 * a cached reflective lookup of the defaults constructor and passes the mask, so missing
 * properties keep their declared defaults. Unknown keys are skipped.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargePointsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ChargePointsDTO>() {
    @Volatile
    private var constructorRef: Constructor<ChargePointsDTO>? = null

    /**
     * selectName returns the index in this list, 0 for hasMore and 1 for stations, or -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasMore", "stations")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMore")

    private val listOfStationDTOAdapter: JsonAdapter<List<StationDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StationDTO::class.java),
                    emptySet(), "stations")

    override fun fromJson(reader: JsonReader): ChargePointsDTO {
        var hasMore: Boolean? = null
        var stations_: List<StationDTO>? = null
        // Each bit still set marks a property left to its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasMore = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    stations_ =
                        listOfStationDTOAdapter.fromJson(reader)
                                        ?: throw Util.unexpectedNull("stations", "stations", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing bits 0 and 1 gives -2 and then -4, so -4 means both keys
        // appeared.
        if (mask0 == -4) {
            return ChargePointsDTO(hasMore, stations_ as List<StationDTO>)
        }
        val localConstructor = this.constructorRef
                ?: ChargePointsDTO::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // With only hasMore present the mask is -2, and its set bit 1 makes the constructor use
        // emptyList for stations instead of the null passed in.
        return localConstructor.newInstance(hasMore, stations_, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ChargePointsDTO?)
    {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasMore")
        nullableBooleanAdapter.toJson(writer, value.hasMore)


        writer.name("stations")
        listOfStationDTOAdapter.toJson(writer, value.stations)

        writer.endObject()
    }

    override fun toString (): String {
        return "GeneratedJsonAdapter(ChargePointsDTO)"
    }
}
