package app.assignment.list

import android.view.View
import app.obdabex.callback.VehicleTempCallback
import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO

/**
 * A tap on a vehicle row picks that vehicle.
 */
class VehicleClickListener(
    private val listener: VehicleTempCallback,
    private val vehicle: VehicleTempDTO,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onVehicleTempSelected(vehicle)
    }
}
