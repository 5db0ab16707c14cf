// Part of the AppSync client stand-in: writes an operation's variables as JSON through the
// operation's own marshaller.
package com.amazonaws.mobileconnectors.appsync

import com.apollographql.apollo.api.InputFieldMarshaller
import com.apollographql.apollo.api.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarType
import org.json.JSONArray
import org.json.JSONObject

internal object JsonVariables {
    fun write(variables: Operation.Variables): String = toJson(variables.marshaller()).toString()

    private fun toJson(marshaller: InputFieldMarshaller): JSONObject {
        val json = JSONObject()
        marshaller.marshal(ObjectWriter(json))
        return json
    }

    private fun orNull(value: Any?): Any = value ?: JSONObject.NULL

    private class ObjectWriter(val json: JSONObject) : InputFieldWriter {
        override fun writeString(name: String, value: String?) { json.put(name, orNull(value)) }
        override fun writeInt(name: String, value: Int?) { json.put(name, orNull(value)) }
        override fun writeLong(name: String, value: Long?) { json.put(name, orNull(value)) }
        override fun writeDouble(name: String, value: Double?) { json.put(name, orNull(value)) }
        override fun writeBoolean(name: String, value: Boolean?) { json.put(name, orNull(value)) }
        /**
         * The custom scalar's value goes into the JSON as it is; the SDK first encodes it with the
         * adapter registered for its scalar type.
         */
        override fun writeCustom(name: String, type: ScalarType, value: Any?) { json.put(name, orNull(value)) }
        override fun writeObject(name: String, marshaller: InputFieldMarshaller?) {
            json.put(name, marshaller?.let { toJson(it) } ?: JSONObject.NULL)
        }
        override fun writeList(name: String, listWriter: InputFieldWriter.ListWriter?) {
            json.put(name, listWriter?.let { JSONArray().also { array -> it.write(ItemWriter(array)) } } ?: JSONObject.NULL)
        }
    }

    private class ItemWriter(val array: JSONArray) : InputFieldWriter.ListItemWriter {
        override fun writeString(value: String?) { array.put(orNull(value)) }
        override fun writeInt(value: Int?) { array.put(orNull(value)) }
        override fun writeLong(value: Long?) { array.put(orNull(value)) }
        override fun writeDouble(value: Double?) { array.put(orNull(value)) }
        override fun writeBoolean(value: Boolean?) { array.put(orNull(value)) }
        override fun writeCustom(type: ScalarType, value: Any?) { array.put(orNull(value)) }
        override fun writeObject(marshaller: InputFieldMarshaller?) { array.put(marshaller?.let { toJson(it) } ?: JSONObject.NULL) }
    }
}
