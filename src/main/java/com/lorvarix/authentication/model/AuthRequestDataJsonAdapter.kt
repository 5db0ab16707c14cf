/*
 * Converts AuthRequestData to and from JSON by hand with Moshi's streaming reader and writer,
 * using the same key names as the data class's @Json annotations. fromJson matches each key
 * against a prebuilt options table, reads each value through one shared nullable String adapter,
 * and builds the object only after the loop ends. toJson writes all five keys in a fixed order
 * through that same adapter.
 */
package com.lorvarix.authentication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthRequestDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthRequestData>() {
    /**
     * The order here fixes the indexes that selectName returns, so it must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "grant_type",
            "redirect_uri",
            "code_verifier",
            "code",
            "refresh_token",
        )

    /**
     * One nullable adapter serves all five fields, because each one is a String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accessType",
        )

    override fun fromJson(reader: JsonReader): AuthRequestData {
        var accessType: String? = null
        var redirectURI: String? = null
        var codeVerifier: String? = null
        var accessCode: String? = null
        var refreshToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 when the key is not in the table.
            when (reader.selectName(options)) {
                0 -> accessType = nullableStringAdapter.fromJson(reader)
                1 -> redirectURI = nullableStringAdapter.fromJson(reader)
                2 -> codeVerifier = nullableStringAdapter.fromJson(reader)
                3 -> accessCode = nullableStringAdapter.fromJson(reader)
                4 -> refreshToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is missing or set to JSON null leaves its local null. For example,
        // {"grant_type":"x"} gives accessType "x" and nulls for the other four fields.
        return AuthRequestData(
            accessType = accessType,
            redirectURI = redirectURI,
            codeVerifier = codeVerifier,
            accessCode = accessCode,
            refreshToken = refreshToken,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AuthRequestData?,
    ) {
        // This adapter is not null-safe, so callers must wrap it with nullSafe() to write a null
        // object.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("grant_type")
        // A null field goes out as nullValue(). The writer's serializeNulls setting decides
        // whether the key appears as null or is dropped.
        nullableStringAdapter.toJson(writer, value.accessType)
        writer.name("redirect_uri")
        nullableStringAdapter.toJson(writer, value.redirectURI)
        writer.name("code_verifier")
        nullableStringAdapter.toJson(writer, value.codeVerifier)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.accessCode)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthRequestData)"
}
