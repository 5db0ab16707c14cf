/*
 * Converts EVDTO to and from a JSON object with Moshi. Reading matches each key to an index in a
 * fixed option list, passes the value to one of three shared nullable adapters (String, Double,
 * Boolean), and records in a bitmask which defaulted parameters appeared. Writing emits all eight
 * keys in a fixed order. When a default must apply, a reflective constructor is used; it is cached
 * in a volatile field after the first lookup and shared by later calls.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class EVDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EVDTO>() {
    /**
     * selectName returns indices in this order, so the when branches 0 to 7 in fromJson must stay
     * aligned with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "assetType",
            "energyType",
            "electricRangeKm",
            "electricRangeKmEstimated",
            "electricBatteryLevelPercent",
            "electricBatteryLevelPercentEstimated",
            "electricCharging",
            "electricChargingTimeRemainingMins",
        )

    /**
     * One instance serves both String? properties, assetType and energyType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "assetType",
        )

    /**
     * Shared by all three Double? properties; javaObjectType requests the boxed Double so a JSON
     * null can be held.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "electricRangeKm",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "electricRangeKmEstimated",
        )

    /**
     * Holds the synthetic defaults constructor after its first use; if two threads race here, each
     * only repeats the lookup and stores an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<EVDTO>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EVDTO {
        // These locals start as null, so a missing key with no default reaches the constructor as
        // null.
        var assetType: String? = null
        var energyType: String? = null
        var electricRangeKm: Double? = null
        var electricRangeKmEstimated: Boolean? = null
        var electricBatteryLevelPercent: Double? = null
        var electricBatteryLevelPercentEstimated: Boolean? = null
        var electricCharging: Boolean? = null
        var electricChargingTimeRemainingMins: Double? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Returns the key's position in options, or -1 for a key not listed there.
            when (reader.selectName(this.options)) {
                0 -> assetType = this.nullableStringAdapter.fromJson(reader)
                1 -> {
                    energyType = this.nullableStringAdapter.fromJson(reader)
                    // Bit 1 stands for energyType, bit 2 for electricRangeKm, and so on up to 128
                    // for the eighth parameter; assetType (bit 0) has no default, so its bit is
                    // never cleared. Example: a JSON object with only energyType and
                    // electricCharging gives -1 & ~2 & ~64 = 0xFFFFFFBD.
                    mask = mask and 2.inv()
                }

                2 -> {
                    electricRangeKm = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    electricRangeKmEstimated = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    electricBatteryLevelPercent = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    electricBatteryLevelPercentEstimated = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    electricCharging = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    electricChargingTimeRemainingMins = this.nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                -1 -> {
                    // Both the unknown name and its whole value are consumed, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF01 means bits 1 to 7 were all cleared, so every defaulted key was present and
        // the plain constructor can be called directly.
        if (mask == 0xFFFFFF01.toInt()) {
            return EVDTO(
                assetType,
                energyType,
                electricRangeKm,
                electricRangeKmEstimated,
                electricBatteryLevelPercent,
                electricBatteryLevelPercentEstimated,
                electricCharging,
                electricChargingTimeRemainingMins,
            )
        } else {
            // Any set bit among 1 to 7 makes Kotlin's synthetic constructor use that parameter's
            // declared default: "" for energyType and null for the others.
            val localConstructor: Constructor<EVDTO> =
                (
                    this.constructorRef ?: EVDTO::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Double::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Double::class.javaObjectType,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                )
            // The mask goes in the Int slot, and the trailing null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                assetType,
                energyType,
                electricRangeKm,
                electricRangeKmEstimated,
                electricBatteryLevelPercent,
                electricBatteryLevelPercentEstimated,
                electricCharging,
                electricChargingTimeRemainingMins,
                mask,
                null,
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: EVDTO?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null ones. Whether a null value's key appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("assetType")
        nullableStringAdapter.toJson(writer, value_.assetType)
        writer.name("energyType")
        nullableStringAdapter.toJson(writer, value_.energyType)
        writer.name("electricRangeKm")
        nullableDoubleAdapter.toJson(writer, value_.electricRangeKm)
        writer.name("electricRangeKmEstimated")
        nullableBooleanAdapter.toJson(writer, value_.electricRangeKmEstimated)
        writer.name("electricBatteryLevelPercent")
        nullableDoubleAdapter.toJson(writer, value_.electricBatteryLevelPercent)
        writer.name("electricBatteryLevelPercentEstimated")
        nullableBooleanAdapter.toJson(writer, value_.electricBatteryLevelPercentEstimated)
        writer.name("electricCharging")
        nullableBooleanAdapter.toJson(writer, value_.electricCharging)
        writer.name("electricChargingTimeRemainingMins")
        nullableDoubleAdapter.toJson(writer, value_.electricChargingTimeRemainingMins)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EVDTO)"
}
