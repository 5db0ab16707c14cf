/*
 * Reads and writes Asset objects as JSON objects through Moshi, mapping JSON names such as
 * "assetRegistration" onto Asset's properties. fromJson walks the object's keys once, fills one
 * local per property and records in an Int mask which of the properties from eventType onward were
 * present. If all of those were present it calls Asset's primary constructor; otherwise it
 * reflectively calls Asset's defaults constructor, passing the mask so Asset's own defaults fill
 * the absent ones. toJson writes every property back under the same JSON names, delegating each
 * value to an adapter obtained once from the Moshi instance at construction.
 */
package com.lorvarix.live_events.database.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON Adapter for Asset.
 */
class AssetJsonAdapter(moshi: Moshi) : JsonAdapter<Asset>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson and the mask bit numbers both depend on this order; inserting or moving a name
     * shifts every later index and bit.
     */
    private val options = JsonReader.Options.of(
        "assetId", "assetRegistration", "assetName",
        "assetGroupName", "assetGroupId", "make", "model", "status", "assetType",
        "heading", "longitude", "latitude", "formattedAddress", "eventType",
        "speed", "date", "privacy", "moved", "energyType",
        "electricRangeKm", "electricRangeKmEstimated", "electricBatteryLevelPercent",
        "electricBatteryLevelPercentEstimated", "electricCharging", "electricChargingTimeRemainingMins",
        "locationName", "assignedVehicleType", "currentOdometer",
        "primaryFuelSource", "secondaryFuelSource", "engineTotalHoursType", "engineTotalHours"
    )

    /**
     * Used only for assetId, the one property fromJson refuses to leave null.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "assetId")
    /**
     * One adapter shared by every optional String property; unlike assetId, a JSON null read
     * through it is stored as null instead of being rejected.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "registration")
    /**
     * The boxed Double type lets a JSON null be held as a null Double rather than a primitive.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double>(Double::class.javaObjectType, emptySet(), "heading")
    private val nullableBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "privacy")
    /**
     * Nested objects are delegated to whatever adapters the same Moshi instance supplies for these
     * types.
     */
    private val nullableCurrentOdometerAdapter = moshi.adapter<CurrentOdometer>(CurrentOdometer::class.java, emptySet(), "currentOdometer")
    private val nullablePrimaryFuelSourceAdapter = moshi.adapter<PrimaryFuelSource>(PrimaryFuelSource::class.java, emptySet(), "primaryFuelSource")
    private val nullableSecondaryFuelSourceAdapter = moshi.adapter<SecondaryFuelSource>(SecondaryFuelSource::class.java, emptySet(), "secondaryFuelSource")

    @Volatile
    private var constructorRef: Constructor<Asset>? = null

    /**
     * Returns a new Asset built from one JSON object, or throws if assetId is absent or null.
     */
    override fun fromJson(reader: JsonReader): Asset {
        // Bits are cleared for defaulted properties that were present in the JSON
        var mask = -1
        // Every local starts null, so after the loop an absent key and an explicit JSON null look
        // the same here; only the mask distinguishes them, and only for the defaulted properties.
        var assetId: String? = null
        var registration: String? = null
        var name: String? = null
        var groupName: String? = null
        var groupId: String? = null
        var make: String? = null
        var model: String? = null
        var status: String? = null
        var assetType: String? = null
        var heading: Double? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var formattedAddress: String? = null
        var eventType: String? = null
        var speed: Double? = null
        var date: String? = null
        var privacy: Boolean? = null
        var moved: String? = null
        var energyType: String? = null
        var electricRangeKm: Double? = null
        var electricRangeKmEstimated: Boolean? = null
        var electricBatteryLevelPercent: Double? = null
        var electricBatteryLevelPercentEstimated: Boolean? = null
        var electricCharging: Boolean? = null
        var electricChargingTimeRemainingMins: Double? = null
        var locationName: String? = null
        var assignedVehicleType: String? = null
        var currentOdometer: CurrentOdometer? = null
        var primaryFuelSource: PrimaryFuelSource? = null
        var secondaryFuelSource: SecondaryFuelSource? = null
        var engineTotalHoursType: String? = null
        var engineTotalHours: Double? = null

        // Consumes the opening brace; the loop below then handles one key and its value per pass
        // until the object ends.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                // A JSON null for assetId fails immediately with a JsonDataException; an absent
                // assetId is caught only after the loop, when the Asset is built.
                0 -> assetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetId", "assetId", reader)
                // Indexes 1 to 12 have no default in Asset, so they only store the value and touch
                // no mask bit.
                1 -> registration = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> groupName = nullableStringAdapter.fromJson(reader)
                4 -> groupId = nullableStringAdapter.fromJson(reader)
                5 -> make = nullableStringAdapter.fromJson(reader)
                6 -> model = nullableStringAdapter.fromJson(reader)
                7 -> status = nullableStringAdapter.fromJson(reader)
                8 -> assetType = nullableStringAdapter.fromJson(reader)
                9 -> heading = nullableDoubleAdapter.fromJson(reader)
                10 -> longitude = nullableDoubleAdapter.fromJson(reader)
                11 -> latitude = nullableDoubleAdapter.fromJson(reader)
                12 -> formattedAddress = nullableStringAdapter.fromJson(reader)
                13 -> {
                    eventType = nullableStringAdapter.fromJson(reader)
                    // 1 shl 13 is 0x2000 and its inverse has every bit but bit 13 set, so this
                    // clears only bit 13, marking eventType as present even when its JSON value is
                    // null.
                    mask = mask and (1 shl 13).inv()
                }
                14 -> speed = nullableDoubleAdapter.fromJson(reader)
                15 -> date = nullableStringAdapter.fromJson(reader)
                16 -> {
                    // From index 16 onward each defaulted property clears the bit equal to its
                    // options index.
                    privacy = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 16).inv()
                }
                17 -> {
                    moved = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 17).inv()
                }
                18 -> {
                    energyType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 18).inv()
                }
                19 -> {
                    electricRangeKm = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 19).inv()
                }
                20 -> {
                    electricRangeKmEstimated = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 20).inv()
                }
                21 -> {
                    electricBatteryLevelPercent = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 21).inv()
                }
                22 -> {
                    electricBatteryLevelPercentEstimated = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 22).inv()
                }
                23 -> {
                    electricCharging = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 23).inv()
                }
                24 -> {
                    electricChargingTimeRemainingMins = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 24).inv()
                }
                25 -> {
                    locationName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 25).inv()
                }
                26 -> {
                    assignedVehicleType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 26).inv()
                }
                27 -> {
                    currentOdometer = nullableCurrentOdometerAdapter.fromJson(reader)
                    mask = mask and (1 shl 27).inv()
                }
                28 -> {
                    primaryFuelSource = nullablePrimaryFuelSourceAdapter.fromJson(reader)
                    mask = mask and (1 shl 28).inv()
                }
                29 -> {
                    secondaryFuelSource = nullableSecondaryFuelSourceAdapter.fromJson(reader)
                    mask = mask and (1 shl 29).inv()
                }
                30 -> {
                    engineTotalHoursType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 30).inv()
                }
                31 -> {
                    engineTotalHours = nullableDoubleAdapter.fromJson(reader)
                    // 1 shl 31 is the sign bit (Int.MIN_VALUE), and its inverse 0x7FFFFFFF clears
                    // it, so the mask can go non-negative here.
                    mask = mask and (1 shl 31).inv()
                }
                -1 -> {
                    // Skipping both the name and its value keeps the reader in step, so unknown
                    // keys are ignored instead of breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace.
        reader.endObject()

        // With every defaulted key present, bits 13 and 16 to 31 are cleared from -1, leaving bits
        // 0 to 12, 14 and 15 set, which is 0xdfff; if privacy were missing, bit 16 stays set, the
        // mask becomes 0x1dfff and the code falls through to the defaults constructor.
        if (mask == 0xdfff) {
            // Every defaulted property was present, so the primary constructor can be used
            return Asset(
                assetId = assetId ?: throw Util.missingProperty("assetId", "assetId", reader),
                registration = registration,
                name = name,
                groupName = groupName,
                groupId = groupId,
                make = make,
                model = model,
                status = status,
                assetType = assetType,
                heading = heading,
                longitude = longitude,
                latitude = latitude,
                formattedAddress = formattedAddress,
                eventType = eventType,
                speed = speed,
                date = date,
                privacy = privacy,
                moved = moved,
                energyType = energyType,
                electricRangeKm = electricRangeKm,
                electricRangeKmEstimated = electricRangeKmEstimated,
                electricBatteryLevelPercent = electricBatteryLevelPercent,
                electricBatteryLevelPercentEstimated = electricBatteryLevelPercentEstimated,
                electricCharging = electricCharging,
                electricChargingTimeRemainingMins = electricChargingTimeRemainingMins,
                locationName = locationName,
                assignedVehicleType = assignedVehicleType,
                currentOdometer = currentOdometer,
                primaryFuelSource = primaryFuelSource,
                secondaryFuelSource = secondaryFuelSource,
                engineTotalHoursType = engineTotalHoursType,
                engineTotalHours = engineTotalHours
            )
        }

        // Missing defaulted properties: use the synthetic defaults constructor with the mask
        val localConstructor: Constructor<Asset> = this.constructorRef
            ?: Asset::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, String::class.java, String::class.java,
                Double::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                String::class.java, String::class.java, Double::class.javaObjectType,
                Boolean::class.javaObjectType, Double::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                String::class.java, CurrentOdometer::class.java, PrimaryFuelSource::class.java,
                SecondaryFuelSource::class.java, String::class.java, Double::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The defaults constructor takes the 32 values in declaration order, then the mask, where
        // a set bit tells Asset to use its own default for that argument instead of the passed
        // null, then a null for the trailing marker parameter.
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
            heading,
            longitude,
            latitude,
            formattedAddress,
            eventType,
            speed,
            date,
            privacy,
            moved,
            energyType,
            electricRangeKm,
            electricRangeKmEstimated,
            electricBatteryLevelPercent,
            electricBatteryLevelPercentEstimated,
            electricCharging,
            electricChargingTimeRemainingMins,
            locationName,
            assignedVehicleType,
            currentOdometer,
            primaryFuelSource,
            secondaryFuelSource,
            engineTotalHoursType,
            engineTotalHours,
            mask,
            null
        )
    }

    /**
     * Writes every property, including nulls, which the JsonWriter may write out or drop depending
     * on its own null setting.
     */
    override fun toJson(writer: JsonWriter, value: Asset?) {
        if (value == null) {
            // A null Asset is rejected rather than written as JSON null; wrapping the adapter with
            // nullSafe() is how a caller allows null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys written here mirror the names in options, so output from toJson can be read
        // back by fromJson.
        writer.name("assetId")
        stringAdapter.toJson(writer, value.assetId)
        // The Kotlin property registration is written under "assetRegistration", just as the next
        // few are written under their "asset"-prefixed names.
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
        writer.name("heading")
        nullableDoubleAdapter.toJson(writer, value.heading)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("formattedAddress")
        nullableStringAdapter.toJson(writer, value.formattedAddress)
        writer.name("eventType")
        nullableStringAdapter.toJson(writer, value.eventType)
        writer.name("speed")
        nullableDoubleAdapter.toJson(writer, value.speed)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("privacy")
        nullableBooleanAdapter.toJson(writer, value.privacy)
        writer.name("moved")
        nullableStringAdapter.toJson(writer, value.moved)
        writer.name("energyType")
        nullableStringAdapter.toJson(writer, value.energyType)
        writer.name("electricRangeKm")
        nullableDoubleAdapter.toJson(writer, value.electricRangeKm)
        writer.name("electricRangeKmEstimated")
        nullableBooleanAdapter.toJson(writer, value.electricRangeKmEstimated)
        writer.name("electricBatteryLevelPercent")
        nullableDoubleAdapter.toJson(writer, value.electricBatteryLevelPercent)
        writer.name("electricBatteryLevelPercentEstimated")
        nullableBooleanAdapter.toJson(writer, value.electricBatteryLevelPercentEstimated)
        writer.name("electricCharging")
        nullableBooleanAdapter.toJson(writer, value.electricCharging)
        writer.name("electricChargingTimeRemainingMins")
        nullableDoubleAdapter.toJson(writer, value.electricChargingTimeRemainingMins)
        writer.name("locationName")
        nullableStringAdapter.toJson(writer, value.locationName)
        writer.name("assignedVehicleType")
        nullableStringAdapter.toJson(writer, value.assignedVehicleType)
        writer.name("currentOdometer")
        // The nested values are written by the same adapters that read them, so their JSON shape
        // is defined by those adapters and not here.
        nullableCurrentOdometerAdapter.toJson(writer, value.currentOdometer)
        writer.name("primaryFuelSource")
        nullablePrimaryFuelSourceAdapter.toJson(writer, value.primaryFuelSource)
        writer.name("secondaryFuelSource")
        nullableSecondaryFuelSourceAdapter.toJson(writer, value.secondaryFuelSource)
        writer.name("engineTotalHoursType")
        nullableStringAdapter.toJson(writer, value.engineTotalHoursType)
        writer.name("engineTotalHours")
        nullableDoubleAdapter.toJson(writer, value.engineTotalHours)
        // Closes the object that beginObject opened.
        writer.endObject()
    }

    /**
     * Gives a fixed label that identifies this adapter when it is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Asset)"
}
