/*
 * Converts VehicleDTO to and from a JSON object using Moshi. Reading walks the object's keys,
 * matches each against a fixed name table, decodes the value with the adapter for its type, and
 * records in a bitmask which defaulted fields appeared. If every defaulted field appeared, the
 * constructor is called directly; otherwise a cached reflective handle to Kotlin's
 * default-arguments constructor fills the absent fields with their declared defaults. Writing
 * emits all fourteen keys in that same fixed order.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleDTO>() {

    /**
     * A key's position in this list is what selectName returns and also the field's constructor
     * position, so the when branches and mask bits in fromJson depend on this exact order;
     * reordering it would route values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currentOdometer",
        "energy",
        "groupId",
        "groupName",
        "id",
        "make",
        "model",
        "name",
        "primaryFuelSource",
        "registration",
        "secondaryFuelSource",
        "status",
        "type",
        "version"
    )

    private val nullableCurrentOdometerDTOAdapter: JsonAdapter<CurrentOdometerDTO?> =
        moshi.adapter(CurrentOdometerDTO::class.java, emptySet(), "currentOdometer")

    /**
     * One String adapter serves all eleven string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "energy")

    private val nullablePrimaryFuelSourceDTOAdapter: JsonAdapter<PrimaryFuelSourceDTO?> =
        moshi.adapter(PrimaryFuelSourceDTO::class.java, emptySet(), "primaryFuelSource")

    private val nullableSecondaryFuelSourceDTOAdapter:
        JsonAdapter<SecondaryFuelSourceDTO?> =
        moshi.adapter(SecondaryFuelSourceDTO::class.java, emptySet(), "secondaryFuelSource")

    /**
     * Caches the reflective constructor after the first lookup; threads that race both find the
     * same constructor, so the last write simply repeats the first.
     */
    @Volatile
    private var constructorRef: Constructor<VehicleDTO>? = null

    @Suppress("LongMethod")
    override fun fromJson(reader: JsonReader): VehicleDTO? {
        reader.beginObject()
        // Starting at -1 sets every bit, meaning "use the default" for every parameter; each
        // defaulted field that is read clears the bit at its own index.
        var mask0 = -1
        var currentOdometer: CurrentOdometerDTO? = null
        var energy: String? = null
        var groupId: String? = null
        var groupName: String? = null
        var id: String? = null
        var make: String? = null
        var model: String? = null
        var name: String? = null
        var primaryFuelSource: PrimaryFuelSourceDTO? = null
        var registration: String? = null
        var secondaryFuelSource: SecondaryFuelSourceDTO? = null
        var status: String? = null
        var type: String? = null
        var version: String? = null
        // A key that repeats overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unread by selectName, so both the name and its
                    // value must be skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // No default value, so no mask bit
                    currentOdometer = nullableCurrentOdometerDTOAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit JSON null still clears the bit, so the field becomes null rather
                    // than its empty-string default.
                    energy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    groupId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    groupName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    make = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    model = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    // No default value, so no mask bit
                    primaryFuelSource = nullablePrimaryFuelSourceDTOAdapter.fromJson(reader)
                }

                9 -> {
                    registration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    // No default value, so no mask bit
                    secondaryFuelSource = nullableSecondaryFuelSourceDTOAdapter.fromJson(reader)
                }

                11 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 to 7, 9, 11, 12 and 13 subtracts 254 + 512 + 14336 = 15102 from -1,
        // giving -15103; bits 0, 8 and 10 stay set because those fields have no default. If only
        // "energy" is missing, bit 1 stays set and mask0 is -15101, so the reflective branch runs.
        if (mask0 == -15103) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return VehicleDTO(
                currentOdometer,
                energy,
                groupId,
                groupName,
                id,
                make,
                model,
                name,
                primaryFuelSource,
                registration,
                secondaryFuelSource,
                status,
                type,
                version
            )
        } else {
            // Looks up the synthetic constructor Kotlin generates for default arguments: the
            // fourteen fields, then the Int mask, then the marker type.
            val localConstructor = this.constructorRef ?: VehicleDTO::class.java.getDeclaredConstructor(
                CurrentOdometerDTO::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                PrimaryFuelSourceDTO::class.java,
                String::class.java,
                SecondaryFuelSourceDTO::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Parameters whose mask bit is set take their declared default, and the marker
            // argument is passed as null.
            val instance = localConstructor.newInstance(
                currentOdometer,
                energy,
                groupId,
                groupName,
                id,
                make,
                model,
                name,
                primaryFuelSource,
                registration,
                secondaryFuelSource,
                status,
                type,
                version,
                mask0,
                /* DefaultConstructorMarker */ null
            )
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: VehicleDTO?) {
        // Null is rejected here, so a caller writing nullable values must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the names in options, and absent values are handed
        // to the field adapters unchanged.
        writer.beginObject()
        writer.name("currentOdometer")
        nullableCurrentOdometerDTOAdapter.toJson(writer, value.currentOdometer)

        writer.name("energy")
        nullableStringAdapter.toJson(writer, value.energy)

        writer.name("groupId")
        nullableStringAdapter.toJson(writer, value.groupId)

        writer.name("groupName")
        nullableStringAdapter.toJson(writer, value.groupName)

        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("make")
        nullableStringAdapter.toJson(writer, value.make)

        writer.name("model")
        nullableStringAdapter.toJson(writer, value.model)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("primaryFuelSource")
        nullablePrimaryFuelSourceDTOAdapter.toJson(writer, value.primaryFuelSource)

        writer.name("registration")
        nullableStringAdapter.toJson(writer, value.registration)

        writer.name("secondaryFuelSource")
        nullableSecondaryFuelSourceDTOAdapter.toJson(writer, value.secondaryFuelSource)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("version")
        nullableStringAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${VehicleDTO::class.simpleName})"
}
