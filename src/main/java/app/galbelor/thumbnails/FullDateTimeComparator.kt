/*
 * Sorts history entries by fullDateTime in descending order by swapping arguments to
 * compareValues, which also puts null times last.
 */
package app.galbelor.thumbnails

import com.lorvarix.driverapp.galbelor.model.VehicleHistoryPageEntry

class FullDateTimeComparator<T>() : Comparator<VehicleHistoryPageEntry> {
    override fun compare(a: VehicleHistoryPageEntry, b: VehicleHistoryPageEntry): Int {
        return compareValues(b.fullDateTime, a.fullDateTime)
    }
}
