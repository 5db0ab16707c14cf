// Part of the AppSync client stand-in: reads a GraphQL JSON answer through the operation's own
// response mapper. Fragments are read from the same object once its __typename is known.
package com.amazonaws.mobileconnectors.appsync

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseReader
import com.apollographql.apollo.api.ScalarType
import org.json.JSONArray
import org.json.JSONObject

internal object JsonResponse {
    fun read(operation: Operation<*, *, *>, json: JSONObject): Response<Any?> {
        val data = json.optJSONObject("data")?.let { operation.responseFieldMapper().map(ObjectReader(it)) }
        // Each error keeps only its message, with empty locations and no extra fields, where the
        // SDK's own parser also reads an error's locations and other fields from the answer.
        val errors = json.optJSONArray("errors")?.let { array ->
            (0 until array.length()).map { Error(array.getJSONObject(it).optString("message"), emptyList(), emptyMap()) }
        } ?: emptyList()
        return Response.builder<Any?>(operation).data(data).errors(errors).build()
    }

    private fun value(json: JSONObject, field: ResponseField): Any? =
        if (json.isNull(field.responseName())) null else json.get(field.responseName())

    private class ObjectReader(val json: JSONObject) : ResponseReader {
        override fun readString(field: ResponseField): String? = value(json, field)?.toString()
        override fun readInt(field: ResponseField): Int? = (value(json, field) as Number?)?.toInt()
        override fun readLong(field: ResponseField): Long? = (value(json, field) as Number?)?.toLong()
        override fun readDouble(field: ResponseField): Double? = (value(json, field) as Number?)?.toDouble()
        override fun readBoolean(field: ResponseField): Boolean? = value(json, field) as Boolean?
        override fun <T : Any?> readObject(field: ResponseField, reader: ResponseReader.ObjectReader<T>): T? =
            (value(json, field) as JSONObject?)?.let { reader.read(ObjectReader(it)) }
        override fun <T : Any?> readList(field: ResponseField, reader: ResponseReader.ListReader<T>): List<T>? =
            (value(json, field) as JSONArray?)?.let { array -> (0 until array.length()).map { reader.read(ItemReader(array.opt(it))) } }
        // A custom scalar comes back as its JSON text here, while the SDK decodes it through the
        // adapter registered for that scalar type.
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any?> readCustomType(field: ResponseField.CustomTypeField): T? = value(json, field)?.toString() as T?
        override fun <T : Any?> readConditional(field: ResponseField, reader: ResponseReader.ConditionalTypeReader<T>): T? =
            json.optString("__typename", null)?.let { reader.read(it, this) }
    }

    private class ItemReader(val item: Any?) : ResponseReader.ListItemReader {
        private val value = item.takeUnless { it == JSONObject.NULL }
        override fun readString(): String? = value?.toString()
        override fun readInt(): Int? = (value as Number?)?.toInt()
        override fun readLong(): Long? = (value as Number?)?.toLong()
        override fun readDouble(): Double? = (value as Number?)?.toDouble()
        override fun readBoolean(): Boolean? = value as Boolean?
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any?> readCustomType(type: ScalarType): T? = value?.toString() as T?
        override fun <T : Any?> readObject(reader: ResponseReader.ObjectReader<T>): T? =
            (value as JSONObject?)?.let { reader.read(ObjectReader(it)) }
        override fun <T : Any?> readList(reader: ResponseReader.ListReader<T>): List<T>? =
            (value as JSONArray?)?.let { array -> (0 until array.length()).map { reader.read(ItemReader(array.opt(it))) } }
    }
}
