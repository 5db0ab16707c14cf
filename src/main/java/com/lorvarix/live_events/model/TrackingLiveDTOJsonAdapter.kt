/*
 * Converts between JSON objects and TrackingLiveDTO using Moshi, sharing one adapter per value
 * type (String, Int, Boolean, Double) across all 23 nullable properties. Reading matches each key
 * by index against options, stores the decoded value in a local and clears that property's bit in
 * mask0. The mask then picks the constructor: the plain constructor when all 23 keys were seen, or
 * otherwise a defaults constructor found by reflection once and cached in constructorRef. Writing
 * emits every property in the same fixed order under the same names.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A JSON adapter for [TrackingLiveDTO].
 */
public class TrackingLiveDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingLiveDTO>() {
    /**
     * The position of each name here is the index that selectName returns, and it must match the
     * when branch and mask bit in fromJson: index n clears bit n. Inserting a name in the middle
     * shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "city",
        "country",
        "date",
        "electricBatteryLevelPercent",
        "electricBatteryLevelPercentEstimated",
        "electricCharging",
        "electricChargingTimeRemainingMins",
        "electricRangeKm",
        "electricRangeKmEstimated",
        "engineTotalHours",
        "engineTotalHoursType",
        "eventType",
        "formattedAddress",
        "heading",
        "latitude",
        "longitude",
        "odometer",
        "postCode",
        "privacy",
        "road",
        "roadNumber",
        "speed",
        "status",
    )

    /**
     * Every String property uses this adapter. The last argument only names a property in Moshi
     * error messages, so the other String fields reuse it even though it names city.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")

    /**
     * Asking for the boxed Integer type gets Moshi's null-tolerant adapter, so a JSON null decodes
     * to null instead of failing. The Boolean and Double adapters below work the same way.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "electricBatteryLevelPercent")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "electricBatteryLevelPercentEstimated",
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "electricChargingTimeRemainingMins",
        )

    @Volatile
    private var constructorRef: Constructor<TrackingLiveDTO>? = null

    /**
     * The capacity 39 only pre-sizes the buffer. The result is
     * GeneratedJsonAdapter(TrackingLiveDTO).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TrackingLiveDTO").append(')')
    }

    /**
     * Reads one JSON object into a TrackingLiveDTO. The reader must be at the start of an object,
     * or beginObject throws.
     */
    override fun fromJson(reader: JsonReader): TrackingLiveDTO {
        // Starts with all 32 bits set, and each property read clears its own bit. A bit still set
        // afterwards means that key never appeared, so the property's declared default applies.
        var mask0 = -1
        reader.beginObject()
        var city: String? = null
        var country: String? = null
        var date: String? = null
        var electricBatteryLevelPercent: Int? = null
        var electricBatteryLevelPercentEstimated: Boolean? = null
        var electricCharging: Boolean? = null
        var electricChargingTimeRemainingMins: Double? = null
        var electricRangeKm: Double? = null
        var electricRangeKmEstimated: Boolean? = null
        var engineTotalHours: Double? = null
        var engineTotalHoursType: String? = null
        var eventType: String? = null
        var formattedAddress: String? = null
        var heading: Double? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var odometer: Double? = null
        var postCode: String? = null
        var privacy: Boolean? = null
        var road: String? = null
        var roadNumber: String? = null
        var speed: Double? = null
        var status: String? = null
        // If a key appears twice, it is read again and the later value replaces the earlier one.
        // Its bit is already clear, so the mask does not change.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // A name that is not in options is consumed along with its whole value,
                    // including nested objects or arrays, so extra fields in the payload are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so a key that is present but
                    // null yields null rather than the constructor default.
                    city = this.nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe is every bit except bit 0, so this clears only the city bit. Each
                    // later branch clears bit n for its index n in the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    country = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    date = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    electricBatteryLevelPercent = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    electricBatteryLevelPercentEstimated =
                        this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    electricCharging = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    electricChargingTimeRemainingMins =
                        this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    electricRangeKm = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    electricRangeKmEstimated = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    engineTotalHours = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    engineTotalHoursType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    eventType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    formattedAddress = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    heading = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    latitude = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    longitude = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    odometer = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    postCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    privacy = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    road = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    roadNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    speed = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                else -> {
                    // Unknown name, skip it.
                }
            }
        }
        // Must follow the loop so the reader is left just past this object for the caller.
        reader.endObject()
        // 0xff800000 is -1 with the low 23 bits cleared, a value reached only when all 23 keys
        // were read; bits 23 to 31 are never touched. For example, a payload with only city and
        // speed clears bits 0 and 21, giving 0xffdffffe, which takes the reflective path.
        if (mask0 == 0xff800000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return TrackingLiveDTO(
                city = city,
                country = country,
                date = date,
                electricBatteryLevelPercent = electricBatteryLevelPercent,
                electricBatteryLevelPercentEstimated = electricBatteryLevelPercentEstimated,
                electricCharging = electricCharging,
                electricChargingTimeRemainingMins = electricChargingTimeRemainingMins,
                electricRangeKm = electricRangeKm,
                electricRangeKmEstimated = electricRangeKmEstimated,
                engineTotalHours = engineTotalHours,
                engineTotalHoursType = engineTotalHoursType,
                eventType = eventType,
                formattedAddress = formattedAddress,
                heading = heading,
                latitude = latitude,
                longitude = longitude,
                odometer = odometer,
                postCode = postCode,
                privacy = privacy,
                road = road,
                roadNumber = roadNumber,
                speed = speed,
                status = status,
            )
        } else {
            // The field is read once into a local, so the null check and the later use act on the
            // same reference.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // This is Kotlin's synthetic defaults constructor for classes with default
                // parameter values. It takes the 23 property types in declaration order, then an
                // int bitmask and a DefaultConstructorMarker, and the list must match exactly or
                // getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = TrackingLiveDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            }
            // For every parameter whose bit in mask0 is still set, the constructor substitutes the
            // declared default; for cleared bits it uses the passed value. The trailing null fills
            // the marker slot.
            return localConstructor.newInstance(
                city, // 1
                country, // 2
                date, // 3
                electricBatteryLevelPercent, // 4
                electricBatteryLevelPercentEstimated, // 5
                electricCharging, // 6
                electricChargingTimeRemainingMins, // 7
                electricRangeKm, // 8
                electricRangeKmEstimated, // 9
                engineTotalHours, // 10
                engineTotalHoursType, // 11
                eventType, // 12
                formattedAddress, // 13
                heading, // 14
                latitude, // 15
                longitude, // 16
                odometer, // 17
                postCode, // 18
                privacy, // 19
                road, // 20
                roadNumber, // 21
                speed, // 22
                status, // 23
                mask0, // 24
                null, // 25
            )
        }
    }

    /**
     * Writes every property in options order. Null property values go through writer.nullValue in
     * the nullable adapters, so whether their names appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TrackingLiveDTO?) {
        if (value_ == null) {
            // A null DTO is rejected instead of being written as JSON null; callers who need that
            // must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        this.nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country")
        this.nullableStringAdapter.toJson(writer, value_.country)
        writer.name("date")
        this.nullableStringAdapter.toJson(writer, value_.date)
        writer.name("electricBatteryLevelPercent")
        this.nullableIntAdapter.toJson(writer, value_.electricBatteryLevelPercent)
        writer.name("electricBatteryLevelPercentEstimated")
        this.nullableBooleanAdapter.toJson(writer, value_.electricBatteryLevelPercentEstimated)
        writer.name("electricCharging")
        this.nullableBooleanAdapter.toJson(writer, value_.electricCharging)
        writer.name("electricChargingTimeRemainingMins")
        this.nullableDoubleAdapter.toJson(writer, value_.electricChargingTimeRemainingMins)
        writer.name("electricRangeKm")
        this.nullableDoubleAdapter.toJson(writer, value_.electricRangeKm)
        writer.name("electricRangeKmEstimated")
        this.nullableBooleanAdapter.toJson(writer, value_.electricRangeKmEstimated)
        writer.name("engineTotalHours")
        this.nullableDoubleAdapter.toJson(writer, value_.engineTotalHours)
        writer.name("engineTotalHoursType")
        this.nullableStringAdapter.toJson(writer, value_.engineTotalHoursType)
        writer.name("eventType")
        this.nullableStringAdapter.toJson(writer, value_.eventType)
        writer.name("formattedAddress")
        this.nullableStringAdapter.toJson(writer, value_.formattedAddress)
        writer.name("heading")
        this.nullableDoubleAdapter.toJson(writer, value_.heading)
        writer.name("latitude")
        this.nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        this.nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("odometer")
        this.nullableDoubleAdapter.toJson(writer, value_.odometer)
        writer.name("postCode")
        this.nullableStringAdapter.toJson(writer, value_.postCode)
        writer.name("privacy")
        this.nullableBooleanAdapter.toJson(writer, value_.privacy)
        writer.name("road")
        this.nullableStringAdapter.toJson(writer, value_.road)
        writer.name("roadNumber")
        this.nullableStringAdapter.toJson(writer, value_.roadNumber)
        writer.name("speed")
        this.nullableDoubleAdapter.toJson(writer, value_.speed)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)
        // The names written above must stay identical to the options list, or the output cannot be
        // read back by fromJson.
        writer.endObject()
    }
}
