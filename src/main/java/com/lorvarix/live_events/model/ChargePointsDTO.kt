/*
 * Holds one page of charging stations plus an optional more-results flag, and copies it through a
 * Parcel. writeToParcel and Creator.createFromParcel share one layout: a presence int, then the
 * boolean as an int when present, then the station count, then each station. A change to one side
 * needs the same change to the other.
 */
package com.lorvarix.live_events.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargePointsDTO(
    @Json(name = "hasMore")
    val hasMore: Boolean? = null,
    @Json(name = "stations")
    val stations: List<StationDTO> = emptyList()
) : Parcelable
{
    override fun writeToParcel (parcel: Parcel, flags: Int) {
        // A null flag precedes the optional boolean
        if (hasMore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasMore) 1 else 0)
        }
        // The count tells the reader how many stations follow.
        parcel.writeInt(stations.size)
        for (station in stations) {
            station.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents (): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChargePointsDTO> {
        override fun createFromParcel (parcel: Parcel): ChargePointsDTO {
            // A zero flag means null, and then no boolean follows.
            val hasMore = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val size = parcel.readInt()
            val stations = ArrayList<StationDTO>(size)
            for (i in 0 until size) {
                stations.add(parcelableCreator<StationDTO>().createFromParcel(parcel))
            }
            return ChargePointsDTO(hasMore, stations)
        }

        override fun newArray (size: Int): Array<ChargePointsDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up to rebuild instances from
         * a parcel.
         */
        @JvmField

        val CREATOR: Parcelable.Creator<ChargePointsDTO> = Creator()
    }
}
