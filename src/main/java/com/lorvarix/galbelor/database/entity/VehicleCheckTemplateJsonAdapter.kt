/*
 * Reads and writes VehicleCheckTemplate as JSON for Moshi. The constructor takes the needed value
 * adapters from the Moshi instance once. fromJson collects fields by option index into nullable
 * locals and then calls the full constructor, so every parameter is passed explicitly and there is
 * no default-mask path. Only id and checkList are required: an explicit JSON null for either fails
 * during reading, and an absent key fails after the object closes. toJson emits every property
 * under the same JSON names.
 */
package com.lorvarix.galbelor.database.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VehicleCheckTemplateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleCheckTemplate>() {
    override fun toString(): String = "GeneratedJsonAdapter(VehicleCheckTemplate)"

    /**
     * Positions are the when indices in fromJson; "id" and "default" are the JSON names of
     * vehicleCheckListId and checkListDefault.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "checkList", "checkListType", "createdBy",
            "customerId", "default", "lastModifiedDate", "minimumDuration", "name", "notes",
            "vehicleType")

    private val vehicleCheckListIdAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "vehicleCheckListId")

    /**
     * Element conversion goes to whatever adapter Moshi supplies for CheckList; an empty JSON
     * array yields an empty list.
     */
    private val checkListAdapter: JsonAdapter<List<CheckList>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CheckList::class.java),
            emptySet(), "checkList")

    /**
     * Shared by all eight nullable String properties, from checkListType to vehicleType.
     */
    private val checkListTypeAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "checkListType")

    /**
     * Boxed Boolean type, so a JSON null reads as null instead of failing, matching the nullable
     * property.
     */
    private val checkListDefaultAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "checkListDefault")

    override fun fromJson(reader: JsonReader): VehicleCheckTemplate {
        // Locals stay null until their key is seen; a repeated key overwrites, so the last
        // occurrence wins.
        var vehicleCheckListId: String? = null
        var checkList: List<CheckList>? = null
        var checkListType: String? = null
        var createdBy: String? = null
        var customerId: String? = null
        var checkListDefault: Boolean? = null
        var lastModifiedDate: String? = null
        var minimumDuration: String? = null
        var name: String? = null
        var notes: String? = null
        var vehicleType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present id holding null throws here; a missing id is caught only when the
                // template is built.
                0 -> vehicleCheckListId =
                        vehicleCheckListIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("vehicleCheckListId", "id", reader)
                // checkList must be a non-null array even though the Room constructor defaults it
                // to empty; null throws.
                1 -> checkList = checkListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("checkList", "checkList", reader)
                2 -> checkListType = checkListTypeAdapter.fromJson(reader)
                3 -> createdBy = checkListTypeAdapter.fromJson(reader)
                4 -> customerId = checkListTypeAdapter.fromJson(reader)
                5 -> checkListDefault = checkListDefaultAdapter.fromJson(reader)
                6 -> lastModifiedDate = checkListTypeAdapter.fromJson(reader)
                7 -> minimumDuration = checkListTypeAdapter.fromJson(reader)
                8 -> name = checkListTypeAdapter.fromJson(reader)
                9 -> notes = checkListTypeAdapter.fromJson(reader)
                10 -> vehicleType = checkListTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","checkList":[]} gives a template with an empty checkList and every
        // other property null; dropping checkList throws missingProperty.
        return VehicleCheckTemplate(
                vehicleCheckListId = vehicleCheckListId ?: throw
                        Util.missingProperty("vehicleCheckListId", "id", reader),
                checkList = checkList ?: throw Util.missingProperty("checkList", "checkList",
                        reader),
                checkListType = checkListType,
                createdBy = createdBy,
                customerId = customerId,
                checkListDefault = checkListDefault,
                lastModifiedDate = lastModifiedDate,
                minimumDuration = minimumDuration,
                name = name,
                notes = notes,
                vehicleType = vehicleType
        )
    }

    override fun toJson(writer: JsonWriter, value: VehicleCheckTemplate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in a fixed order; null properties go through their adapters, and
        // whether they appear as JSON null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        vehicleCheckListIdAdapter.toJson(writer, value.vehicleCheckListId)
        writer.name("checkList")
        checkListAdapter.toJson(writer, value.checkList)
        writer.name("checkListType")
        checkListTypeAdapter.toJson(writer, value.checkListType)
        writer.name("createdBy")
        checkListTypeAdapter.toJson(writer, value.createdBy)
        writer.name("customerId")
        checkListTypeAdapter.toJson(writer, value.customerId)
        writer.name("default")
        checkListDefaultAdapter.toJson(writer, value.checkListDefault)
        writer.name("lastModifiedDate")
        checkListTypeAdapter.toJson(writer, value.lastModifiedDate)
        writer.name("minimumDuration")
        checkListTypeAdapter.toJson(writer, value.minimumDuration)
        writer.name("name")
        checkListTypeAdapter.toJson(writer, value.name)
        writer.name("notes")
        checkListTypeAdapter.toJson(writer, value.notes)
        writer.name("vehicleType")
        checkListTypeAdapter.toJson(writer, value.vehicleType)
        writer.endObject()
    }
}
