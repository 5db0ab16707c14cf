/*
 * Reads and writes VehicleLiveInfoDTO as a JSON object keyed assignedVehicleType, trackingLive and
 * vehicle, handing each value to a per-type adapter taken from the Moshi instance at construction.
 * fromJson collects the three values and records in a bit mask whether the defaulted parameter was
 * seen. It then builds the object through the plain constructor, or, when the default must apply,
 * through the defaults constructor found once by reflection and cached. toJson writes the same
 * three keys in fixed order.
 */
package com.lorvarix.live_events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VehicleLiveInfoDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VehicleLiveInfoDTO>() {
  /**
   * The position in this list is what selectName returns, so the when branches 0, 1 and 2 depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assignedVehicleType",
      "trackingLive", "vehicle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "assignedVehicleType")

  private val nullableTrackingLiveDTOAdapter: JsonAdapter<TrackingLiveDTO?> =
      moshi.adapter(TrackingLiveDTO::class.java, emptySet(), "trackingLive")

  private val nullableVehicleDTOAdapter: JsonAdapter<VehicleDTO?> =
      moshi.adapter(VehicleDTO::class.java, emptySet(), "vehicle")

  @Volatile
  private var constructorRef: Constructor<VehicleLiveInfoDTO>? = null

  public override fun fromJson(reader: JsonReader): VehicleLiveInfoDTO {
    var assignedVehicleType: String? = null
    var trackingLive: TrackingLiveDTO? = null
    var vehicle: VehicleDTO? = null
    // Bit 0 set means assignedVehicleType was not read; e.g. a payload without that key leaves
    // mask0 at -1, takes the reflective path and gets the empty-string default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A present key holding JSON null fails here instead of falling back to the default.
        0 -> {
          assignedVehicleType = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("assignedVehicleType", "assignedVehicleType", reader)
          mask0 = mask0 and (0xfffffffe.toInt())
        }
        1 -> {
          trackingLive = nullableTrackingLiveDTOAdapter.fromJson(reader)
        }
        2 -> {
          vehicle = nullableVehicleDTOAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VehicleLiveInfoDTO(
          assignedVehicleType = assignedVehicleType as String,
          trackingLive = trackingLive,
          vehicle = vehicle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VehicleLiveInfoDTO> = this.constructorRef ?:
          VehicleLiveInfoDTO::class.java.getDeclaredConstructor(String::class.java,
              TrackingLiveDTO::class.java, VehicleDTO::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, and mask0 tells the constructor which
      // arguments to replace with their defaults.
      return localConstructor.newInstance(
          assignedVehicleType,
          trackingLive,
          vehicle,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: VehicleLiveInfoDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assignedVehicleType")
    stringAdapter.toJson(writer, value.assignedVehicleType)
    writer.name("trackingLive")
    nullableTrackingLiveDTOAdapter.toJson(writer, value.trackingLive)
    writer.name("vehicle")
    nullableVehicleDTOAdapter.toJson(writer, value.vehicle)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("VehicleLiveInfoDTO").append(')') }}
