/*
 * Reads and writes AuthorizationResponseDTO as JSON with Moshi's streaming API. fromJson collects
 * each recognised key into a nullable local through the matching String, Int or Boolean adapter.
 * Once the object closes, it fills any field left unset with the data class default. toJson always
 * writes all five keys, because every property is non-null.
 */
package com.lorvarix.authentication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorizationResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthorizationResponseDTO>() {
    /**
     * Indexes 0 to 4 follow this order and must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "access_token",
            "expires_in",
            "refresh_token",
            "success",
            "token_type",
        )

    /**
     * This non-null String adapter is shared by accessToken, refreshToken and tokenType.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accessToken",
        )

    /**
     * javaPrimitiveType asks Moshi for the primitive int adapter, which reads and writes a plain
     * JSON number.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "expiresIn",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "success",
        )

    /**
     * Nullable locals tell a missing key apart from a key that is present. For example,
     * {"access_token":"a","success":true} gives expiresIn 0, refreshToken "" and tokenType "".
     */
    override fun fromJson(reader: JsonReader): AuthorizationResponseDTO {
        var accessToken: String? = null
        var expiresIn: Int? = null
        var refreshToken: String? = null
        var success: Boolean? = null
        var tokenType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null result throws instead of falling back to a
                // default. Util.unexpectedNull's error names both the Kotlin property and the JSON
                // key.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessToken",
                    "access_token",
                    reader,
                )
                1 -> expiresIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expiresIn",
                    "expires_in",
                    reader,
                )
                2 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refreshToken",
                    "refresh_token",
                    reader,
                )
                // Only JSON booleans are accepted here, and a missing key later becomes false.
                3 -> success =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "success",
                        "success",
                        reader,
                    )
                4 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tokenType",
                    "token_type",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value are skipped, which keeps the reader lined up on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent properties fall back to the data class defaults.
        return AuthorizationResponseDTO(
            accessToken = accessToken ?: "",
            expiresIn = expiresIn ?: 0,
            refreshToken = refreshToken ?: "",
            success = success ?: false,
            tokenType = tokenType ?: "",
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AuthorizationResponseDTO?,
    ) {
        // A null object is rejected here, so callers must use nullSafe() to write it.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("expires_in")
        // expiresIn is written as a number even when it is the default 0.
        intAdapter.toJson(writer, value.expiresIn)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("token_type")
        // tokenType is written even when it is empty, because the string adapters here never see
        // null.
        stringAdapter.toJson(writer, value.tokenType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthorizationResponseDTO)"
}
