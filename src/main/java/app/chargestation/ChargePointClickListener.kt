package app.chargestation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listener.ElementSource

/**
 * A tap on a card selects its charge point.
 */
class ChargePointClickListener(
    private val listener: ElementSource,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.select(holder.adapterPosition)
    }
}
