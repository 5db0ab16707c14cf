/*
 * Radio-group listener that rewrites an expanded history row's mileage text whenever the units
 * change, formatting the number with the adapter's shared numberFormat.
 */
package app.galbelor.history

import android.widget.RadioGroup
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.galbelor.model.VehicleHistoryPageEntry
import kotlin.math.roundToInt

/**
 * Shows an expanded entry's odometer in kilometres or, converted, in miles, as the driver
 * switches the units.
 */
class OdometerUnitsListener(
    private val holder: VehicleHistoryAdapter.HistoryRowViewHolder,
    private val adapter: VehicleHistoryAdapter,
    private val entry: VehicleHistoryPageEntry,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val context = holder.binding.root.context
        // Only rbKm shows kilometres; any other checked id shows miles. Example: 1000 km gives
        // 621.371192, which rounds to 621 miles.
        holder.binding.mileageValue.text = if (checkedId == R.id.rbKm) {
            "${adapter.numberFormat.format(entry.odometer)} ${context.getString(R.string.vch_units_km)}"
        } else {
            "${adapter.numberFormat.format((entry.odometer * 0.621371192).roundToInt())} ${context.getString(R.string.vch_units_miles)}"
        }
    }
}
