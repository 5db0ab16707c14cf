package b4

import android.os.Parcel

/**
 * Writes a present nullable Double: the presence flag, then the value.
 */
object ParcelDoubleWriter {
    fun writeDouble(parcel: Parcel, flag: Int, value: Double) {
        parcel.writeInt(flag)
        parcel.writeDouble(value)
    }
}
