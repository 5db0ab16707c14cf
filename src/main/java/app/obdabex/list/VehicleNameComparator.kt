/*
 * Orders vehicles by name with compareValues, which puts a null name before any non-null one.
 */
package app.obdabex.list

import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO
import java.util.Comparator

class VehicleNameComparator : Comparator<VehicleTempDTO> {
    override fun compare(
        a: VehicleTempDTO,
        b: VehicleTempDTO
    ): Int {
        return compareValues(a.name, b.name)
    }
}
