/*
 * Converts a StationDTO to and from a JSON object for Moshi. fromJson matches each key to an index
 * in options and reads the value with a child adapter built once in the constructor. It also
 * clears that index's bit in a mask, and the mask then decides whether the plain constructor or
 * the cached defaults constructor builds the result. toJson writes all nine keys in a fixed order
 * through the same child adapters.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StationDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StationDTO>() {
  /**
   * Positions in this list are the indices selectName returns, so reordering it without
   * renumbering the when branches would read values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("poolId",
      "distanceKms", "name", "location", "address", "hasConnectorsAvailable", "brand", "connectors",
      "entranceLocation")

  /**
   * One adapter serves poolId, name and brand, since all three are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "poolId")

  /**
   * javaObjectType requests the boxed Double, so a JSON null can come back as Kotlin null; the
   * Boolean adapter below does the same.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "distanceKms")

  private val nullableLocationDTOAdapter: JsonAdapter<LocationDTO?> =
      moshi.adapter(LocationDTO::class.java, emptySet(), "location")

  private val nullableAddressDTOAdapter: JsonAdapter<AddressDTO?> =
      moshi.adapter(AddressDTO::class.java, emptySet(), "address")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasConnectorsAvailable")

  /**
   * The parameterized type List<ConnectorDTO> lets Moshi decode each element as a ConnectorDTO.
   */
  private val listOfConnectorDTOAdapter: JsonAdapter<List<ConnectorDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConnectorDTO::class.java),
      emptySet(), "connectors")

  private val nullableEntranceLocationDTOAdapter: JsonAdapter<EntranceLocationDTO?> =
      moshi.adapter(EntranceLocationDTO::class.java, emptySet(), "entranceLocation")

  @Volatile
  private var constructorRef: Constructor<StationDTO>? = null

  /**
   * Reads one JSON object and throws if connectors is present but null. Any property whose key is
   * missing keeps its declared default.
   */
  override fun fromJson(reader: JsonReader): StationDTO {
    // Each bit still set marks a property that was absent and takes its default value.
    var mask0 = -1
    // These locals start null whether or not their key appears, so only the mask tells an absent
    // key from an explicit null.
    var poolId: String? = null
    var distanceKms: Double? = null
    var name: String? = null
    var location: LocationDTO? = null
    var address: AddressDTO? = null
    var hasConnectorsAvailable: Boolean? = null
    var brand: String? = null
    var connectors: List<ConnectorDTO>? = null
    var entranceLocation: EntranceLocationDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, and its bit simply
      // stays cleared.
      when (reader.selectName(options)) {
        0 -> {
          poolId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          distanceKms = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          location = nullableLocationDTOAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          address = nullableAddressDTOAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          hasConnectorsAvailable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          brand = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          // Unlike the other fields, an explicit null is rejected here, because connectors is
          // non-null in StationDTO.
          connectors = listOfConnectorDTOAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("connectors", "connectors", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          entranceLocation = nullableEntranceLocationDTOAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so unknown
          // keys of any shape are passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading clears only bits 0 to 8, so when every key is present the mask is -1 with its low
    // nine bits cleared, which is 0xfffffe00. For example, if only connectors is missing, bit 7
    // stays set, the mask is 0xfffffe80, and control goes to the else branch.
    if (mask0 == 0xfffffe00.toInt()) {
      // All properties were present.
      return StationDTO(
          poolId = poolId,
          distanceKms = distanceKms,
          name = name,
          location = location,
          address = address,
          hasConnectorsAvailable = hasConnectorsAvailable,
          brand = brand,
          connectors = connectors as List<ConnectorDTO>,
          entranceLocation = entranceLocation
      )
    } else {
      // Use the synthetic defaults constructor so absent properties get their default values.
      val localConstructor: Constructor<StationDTO> = this.constructorRef
          ?: StationDTO::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaObjectType, String::class.java, LocationDTO::class.java,
          AddressDTO::class.java, Boolean::class.javaObjectType, String::class.java,
          List::class.java, EntranceLocationDTO::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in mask0 tells the constructor to ignore the passed argument and use the
      // default instead. So the null held in connectors becomes emptyList().
      return localConstructor.newInstance(
          poolId,
          distanceKms,
          name,
          location,
          address,
          hasConnectorsAvailable,
          brand,
          connectors,
          entranceLocation,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Calls the child adapter for every key, even when its value is null; whether those nulls appear
   * in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: StationDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("poolId")
    nullableStringAdapter.toJson(writer, value.poolId)
    writer.name("distanceKms")
    nullableDoubleAdapter.toJson(writer, value.distanceKms)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("location")
    nullableLocationDTOAdapter.toJson(writer, value.location)
    writer.name("address")
    nullableAddressDTOAdapter.toJson(writer, value.address)
    writer.name("hasConnectorsAvailable")
    nullableBooleanAdapter.toJson(writer, value.hasConnectorsAvailable)
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value.brand)
    writer.name("connectors")
    listOfConnectorDTOAdapter.toJson(writer, value.connectors)
    writer.name("entranceLocation")
    nullableEntranceLocationDTOAdapter.toJson(writer, value.entranceLocation)
    writer.endObject()
  }

  /**
   * Yields GeneratedJsonAdapter(StationDTO); the 40 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StationDTO").append(')') }
}
