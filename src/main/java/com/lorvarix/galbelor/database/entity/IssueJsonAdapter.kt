/*
 * Converts between JSON objects and Issue values for Moshi. fromJson reads each key by its
 * position in the options table into locals, then builds an Issue either through the plain
 * constructor or, when checkListIssueCreatorId was absent, through a constructor found by
 * reflection that fills defaulted parameters from a bit mask. That constructor is cached in
 * constructorRef, so the lookup happens once. toJson writes the same six keys back, with issueId
 * under the JSON name "id".
 */
package com.lorvarix.galbelor.database.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class IssueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Issue>() {
    override fun toString(): String = "GeneratedJsonAdapter(Issue)"

    /**
     * Indices here are the when branches in fromJson, so reordering or inserting a name means
     * renumbering those branches; "id" at index 1 feeds issueId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "id", "name", "priority",
            "type", "checkListIssueCreatorId")

    /**
     * One nullable String adapter serves description, name, priority, type and
     * checkListIssueCreatorId.
     */
    private val descriptionAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Typed non-null, but a JSON null still reads as null here, which fromJson turns into an
     * unexpectedNull error.
     */
    private val issueIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "issueId")

    @Volatile
    private var constructorRef: Constructor<Issue>? = null

    override fun fromJson(reader: JsonReader): Issue {
        // Bit mask of constructor parameters left to their defaults; all bits start set, and only
        // bit 5 (0x20, the sixth parameter, checkListIssueCreatorId) is ever cleared.
        var mask0 = -1
        var description: String? = null
        var issueId: String? = null
        var name: String? = null
        var priority: String? = null
        var type: String? = null
        var checkListIssueCreatorId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = descriptionAdapter.fromJson(reader)
                1 -> issueId = issueIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueId", "id", reader)
                2 -> name = descriptionAdapter.fromJson(reader)
                3 -> priority = descriptionAdapter.fromJson(reader)
                4 -> type = descriptionAdapter.fromJson(reader)
                5 -> {
                    checkListIssueCreatorId = descriptionAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through rather than replaced by the default.
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with the key present, -1 and not 0x20 gives 0xffffffdf (-33), which matches
        // here, so the plain constructor runs; without the key the mask stays -1 and the else
        // branch runs.
        return if (mask0 == 0xffffffdf.toInt()) {
            Issue(
                    description = description,
                    issueId = issueId ?: throw Util.missingProperty("issueId", "id", reader),
                    name = name,
                    priority = priority,
                    type = type,
                    checkListIssueCreatorId = checkListIssueCreatorId
            )
        } else {
            val localConstructor: Constructor<Issue> = this.constructorRef ?:
                    Issue::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask goes in as the Int parameter so bit 5 selects the default, and the trailing
            // null fills the marker parameter.
            localConstructor.newInstance(
                    description,
                    issueId ?: throw Util.missingProperty("issueId", "id", reader),
                    name,
                    priority,
                    type,
                    checkListIssueCreatorId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Issue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("id")
        issueIdAdapter.toJson(writer, value.issueId)
        writer.name("name")
        descriptionAdapter.toJson(writer, value.name)
        writer.name("priority")
        descriptionAdapter.toJson(writer, value.priority)
        writer.name("type")
        descriptionAdapter.toJson(writer, value.type)
        writer.name("checkListIssueCreatorId")
        descriptionAdapter.toJson(writer, value.checkListIssueCreatorId)
        writer.endObject()
    }
}
