/*
 * Holds one event's date-time, key, label and optional channel list. It is read from JSON by
 * Moshi, carries Room column names on its three strings, and moves between Android components as a
 * Parcelable. The parcel holds three strings, then a presence flag for the channel list, then its
 * size and each ChannelsDTO. createFromParcel reads them back in exactly that order.
 */
package com.lorvarix.live_events.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InputEventsDTO(

	@Json(name = "eventDateTime")
	@ColumnInfo(name = "eventDateTime")
	var eventDateTime: String? = "",

	@Json(name = "eventKey")
	@ColumnInfo(name = "eventKey")
	var eventKey: String? = "",

	@Json(name = "eventLabel")
	@ColumnInfo(name = "eventLabel")
	var eventLabel: String? = "",

	@Json(name = "channels")
	var channels: List<ChannelsDTO>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val channels = this.channels
        parcel.apply {
            writeString(eventDateTime)
            writeString(eventKey)
            writeString(eventLabel)
            // A flag of 0 means null and 1 means a list follows. An empty list is written as 1, 0
            // and comes back empty rather than null.
            if (channels == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(channels.size)
                channels.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<InputEventsDTO> {
        override fun createFromParcel(parcel: Parcel): InputEventsDTO {
            return InputEventsDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    MutableList(size) { ChannelsDTO.createFromParcel(parcel) }
                } else null
            )
        }

        override fun newArray(size: Int): Array<InputEventsDTO?> = arrayOfNulls(size)
    }
}
