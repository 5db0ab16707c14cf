/*
 * Reads and writes VCHApproverEmailsDTO as a JSON object with "personId" and "emails". It uses a
 * string adapter and a list-of-strings adapter that are taken from Moshi once, at construction.
 */
package com.lorvarix.galbelor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VCHApproverEmailsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VCHApproverEmailsDTO>() {
 private val options = JsonReader.Options.of("personId", "emails")
 private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "personId")
 private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "emails")

 /**
  * Both keys are required. A JSON null under either key throws immediately, and an absent key
  * throws only after the closing brace is consumed. For example, {"personId":"p1","emails":[]}
  * succeeds with an empty list, while {"personId":"p1"} fails on the missing emails. Unknown keys
  * are skipped, and a repeated key keeps its last value.
  */
 override fun fromJson(reader: JsonReader): VCHApproverEmailsDTO {
  var personId: String? = null
  var emails: List<String>? = null
  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    0 -> personId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personId", "personId", reader)
    1 -> emails = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emails", "emails", reader)
    -1 -> { reader.skipName(); reader.skipValue() }
   }
  }
  reader.endObject()
  if (personId == null) throw Util.missingProperty("personId", "personId", reader)
  if (emails == null) throw Util.missingProperty("emails", "emails", reader)
  return VCHApproverEmailsDTO(personId = personId, emails = emails)
 }

 override fun toJson(writer: JsonWriter, value: VCHApproverEmailsDTO?) {
  if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  // The output always has personId before emails, whatever order the keys were read in.
  writer.beginObject()
  writer.name("personId"); stringAdapter.toJson(writer, value.personId)
  writer.name("emails"); listOfStringAdapter.toJson(writer, value.emails)
  writer.endObject()
 }

 override fun toString(): String = "GeneratedJsonAdapter(VCHApproverEmailsDTO)"
}
