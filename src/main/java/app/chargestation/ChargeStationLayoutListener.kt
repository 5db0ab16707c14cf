/*
 * Measures the recycler view once, after a layout pass, and stores in the adapter how many charge
 * station widgets fit across its inner width.
 */
package app.chargestation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.home.ui.chargestation.ChargeStationFragment
import kotlin.math.roundToInt

class ChargeStationLayoutListener(private val fragment: ChargeStationFragment) :
    View.OnLayoutChangeListener {
  override fun onLayoutChange(
      view: View,
      left: Int,
      top: Int,
      right: Int,
      bottom: Int,
      oldLeft: Int,
      oldTop: Int,
      oldRight: Int,
      oldBottom: Int
  ) {
    // Removing itself first means later layout passes never recompute the count.
    view.removeOnLayoutChangeListener(this)
    with(fragment) {
      val adapter = binding!!.recyclerView.adapter as ChargePointAdapter
      val recyclerViewWidth = view as RecyclerView
      val context = recyclerViewWidth.context
      val width = context.resources.getDimension(R.dimen.charge_station_widget_width)
      // The inner width is divided by the widget width and rounded: 1080 wide with 40 padding on
      // each side and a 300 widget gives 1000 / 300 = 3.33, so 3.
      adapter.itemsPerScreen =
          ((recyclerViewWidth.measuredWidth - recyclerViewWidth.paddingLeft -
                  recyclerViewWidth.paddingRight) / width).roundToInt()
    }
  }
}
