/*
 * Stores one charging location as a Room row and carries it between Android components as a
 * Parcelable. Two derived getters turn the raw columns into display text: a comma-joined address
 * and an available/total connector count. writeToParcel and CREATOR.createFromParcel must walk the
 * twelve fields in the same order. Each nullable field is preceded by an int flag, 0 for null and
 * 1 for present, so the reader knows whether a value follows, and changing one side without the
 * other shifts every later read.
 */
package com.lorvarix.live_events.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "chargepoint")
data class ChargePoint(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "poolId")
    val poolId: String,
    @ColumnInfo(name = "distanceKms")
    val distanceKms: Double?,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "latitude")
    val latitude: Double,
    @ColumnInfo(name = "longitude")
    val longitude: Double,
    @ColumnInfo(name = "addressCity")
    val addressCity: String?,
    @ColumnInfo(name = "addressStreet")
    val addressStreet: String?,
    @ColumnInfo(name = "addressPostalCode")
    val addressPostalCode: String?,
    @ColumnInfo(name = "hasConnectorsAvailable")
    val hasConnectorsAvailable: Boolean?,
    @ColumnInfo(name = "brand")
    val brand: String?,
    @ColumnInfo(name = "connectors") var connectors: List<Connector>? = emptyList(),
    @ColumnInfo(name = "entrancePosition")
    val entrancePosition: EntrancePosition?
) : Parcelable {

    /**
     * Marked Ignore so Room does not treat the derived value as a column. It joins street, city
     * and postal code and skips nulls: street "Main 1", city null and postal "1000" give "Main 1,
     * 1000, ", which is cut to "Main 1, 1000".
     */
    @get:Ignore
    val address: String get() {
        val address = StringBuffer()
        addressStreet?.let {
            address.append(it)
            address.append(", ")
        }
        addressCity?.let {
            address.append(it)
            address.append(", ")
        }
        addressPostalCode?.let {
            address.append(it)
            address.append(", ")
        }
        // Drops the final ", " only when something was appended, so with all three parts null the
        // empty buffer comes back as an empty string.
        return if (address.length > 2) address.substring(0, address.length - 2)
        else address.toString()
    }

    /**
     * Sums the available and total counts across connectors and ignores null counts: (2 available
     * of 4) plus (null of 2) gives "2/6". With no available counts at all the left side is "-", so
     * an empty list gives "-/0", and null connectors give an empty string.
     */
    @get:Ignore
    val pointsAvailability: String get() {
        return connectors?.let { connectorNotNull ->
            // Get all the non null available points
            val availablePoints = mutableListOf<Int>()
            connectorNotNull.forEach { connector ->
                connector.numberOfAvailable?.let { availablePoints.add(it) }
            }

            // Get all the non null total points
            val totalPoints = mutableListOf<Int>()
            connectorNotNull.forEach { connector ->
                connector.numberOfConnectors?.let { totalPoints.add(it) }
            }

            val totalPointsSummed = totalPoints.sum()

            if (availablePoints.isEmpty()) {
                "-/${totalPointsSummed}"
            } else {
                val availablePointsSummed = availablePoints.sum()

                "${availablePointsSummed}/${totalPointsSummed}"
            }
        } ?: ""
    }

    override fun toString(): String {
        return "ChargePoint(poolId='$poolId', distanceKms=$distanceKms, name=$name, latitude=$latitude, longitude=$longitude, addressCity=$addressCity, addressStreet=$addressStreet, addressPostalCode=$addressPostalCode, hasConnectorsAvailable=$hasConnectorsAvailable, brand=$brand, connectors=$connectors, entrancePosition=$entrancePosition)"
    }

    /**
     * Zero declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        //first field is poolId
        out.writeString(poolId)

        //second field is distanceKms
        if (distanceKms == null) {
            // Flag 0 marks null, and no double follows; createFromParcel reads this flag before
            // deciding whether to read a double.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(distanceKms)
        }

        //third field is name
        out.writeString(name)

        //fourth field is latitude
        out.writeDouble(latitude)

        //fifth field is longitude
        out.writeDouble(longitude)

        //sixth field is address city
        out.writeString(addressCity)

        //seventh field is address street
        out.writeString(addressStreet)

        //eighth field is address postal code
        out.writeString(addressPostalCode)

        //ninth field is has connectors available
        if (hasConnectorsAvailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean goes out as an int after the presence flag, and the reader decodes any
            // non-zero value as true.
            out.writeInt(if (hasConnectorsAvailable) 1 else 0)
        }

        //tenth field is brand
        out.writeString(brand)

        //eleventh field is connectors
        if (connectors == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count precedes the items so the reader knows how many Connector records to read
            // back; each connector then writes its own fields in place.
            out.writeInt(connectors!!.size)
            connectors!!.forEach { connector ->
                connector.writeToParcel(out, flags)
            }
        }

        //twelfth field is entranceposition
        if (entrancePosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            entrancePosition.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChargePoint> {
        override fun createFromParcel(parcel: Parcel): ChargePoint {
            // poolId is written with no presence flag, and the non-null assertion relies on it
            // always being present, since it is the non-null primary key.
            val poolId = parcel.readString()!!
            val distanceKms = if (parcel.readInt() == 0) null else parcel.readDouble()
            val name = parcel.readString()
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val addressCity = parcel.readString()
            val addressStreet = parcel.readString()
            val addressPostalCode = parcel.readString()
            val hasConnectorsAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val brand = parcel.readString()
            // Reads the presence flag, then the count, then rebuilds that many connectors into an
            // ArrayList, mirroring the order writeToParcel used.
            val connectors = if (parcel.readInt() == 0) null else (0 until parcel.readInt())
                .map { Connector.CREATOR.createFromParcel(parcel) }
                .toCollection(ArrayList())
            val entrancePosition =
                if (parcel.readInt() == 0) null else EntrancePosition.CREATOR.createFromParcel(
                    parcel
                )

            return ChargePoint(
                poolId,
                distanceKms,
                name,
                latitude,
                longitude,
                addressCity,
                addressStreet,
                addressPostalCode,
                hasConnectorsAvailable,
                brand,
                connectors,
                entrancePosition
            )
        }

        override fun newArray(size: Int): Array<ChargePoint?> {
            return arrayOfNulls(size)
        }
    }
}
