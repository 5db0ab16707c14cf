/*
 * Reads and writes OpenDefectDTO as a JSON object with "category" and "itemDetails". The elements
 * of the list are handled by whatever ItemDetail adapter the Moshi instance supplies.
 */
package com.lorvarix.galbelor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OpenDefectDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OpenDefectDTO>() {
 private val options = JsonReader.Options.of("category", "itemDetails")
 private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")
 private val listOfItemDetailAdapter: JsonAdapter<List<ItemDetail>> = moshi.adapter(Types.newParameterizedType(List::class.java, ItemDetail::class.java), emptySet(), "itemDetails")

 /**
  * Unlike ItemDetail reading, both keys are mandatory. A JSON null under either key throws at once
  * through unexpectedNull. A key that never appears throws through missingProperty after the
  * object is closed. For example, {"category":"x"} is read to the end and then fails because
  * itemDetails is still null. Unknown keys are skipped.
  */
 override fun fromJson(reader: JsonReader): OpenDefectDTO {
  var category: String? = null
  var itemDetails: List<ItemDetail>? = null
  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    0 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
    1 -> itemDetails = listOfItemDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemDetails", "itemDetails", reader)
    -1 -> { reader.skipName(); reader.skipValue() }
   }
  }
  reader.endObject()
  if (category == null) throw Util.missingProperty("category", "category", reader)
  if (itemDetails == null) throw Util.missingProperty("itemDetails", "itemDetails", reader)
  return OpenDefectDTO(category = category, itemDetails = itemDetails)
 }

 override fun toJson(writer: JsonWriter, value: OpenDefectDTO?) {
  if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  // Both fields are non-null in the class, so the output always contains both keys, in this order.
  writer.beginObject()
  writer.name("category"); stringAdapter.toJson(writer, value.category)
  writer.name("itemDetails"); listOfItemDetailAdapter.toJson(writer, value.itemDetails)
  writer.endObject()
 }

 override fun toString(): String = "GeneratedJsonAdapter(OpenDefectDTO)"
}
