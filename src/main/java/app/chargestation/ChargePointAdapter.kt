/*
 * Binds ChargePoint entries to rows and sets each row's emptyView and visibility from caller-set
 * state. selectedPosition and collapsedCount are read only while binding, so changing them shows
 * only once the affected rows are bound again. itemsPerScreen is not read here:
 * ChargeStationLayoutListener writes it and ChargeStationScrollListener reads it.
 */
package app.chargestation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChargeStationItemBinding
import app.listener.ElementSource
import com.lorvarix.live_events.database.entity.ChargePoint

class ChargePointAdapter(private val listener: ElementSource, context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // currently supports only one selected item at the time
    var selectedPosition: Int? = null

    // items at or beyond this position are hidden
    var collapsedCount: Int = 0

    // how many items fit on screen
    var itemsPerScreen: Int = 0

    val points = ArrayList<ChargePoint>()

    override fun getItemCount() = points.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ChargePointViewHolder instances.
        holder as ChargePointViewHolder
        val point = points[position]
        with(holder) {
            binding.name.text = point.name
            binding.address.text = point.address
            binding.pointsAvailable.text = point.pointsAvailability
            // Each bind attaches a new click listener holding this holder, replacing the one set
            // for the row's previous item.
            binding.root.setOnClickListener(ChargePointClickListener(listener, holder))
            // emptyView is hidden at position 0 and at the selected position and shown elsewhere;
            // with selectedPosition 3, rows 0 and 3 hide it and rows 1, 2 and 4 show it.
            if (selectedPosition == null || adapterPosition != selectedPosition) {
                if (adapterPosition == 0) {
                    binding.emptyView.isGone = true
                } else {
                    binding.emptyView.isVisible = true
                }
            } else {
                binding.emptyView.isGone = true
            }

            // With the default collapsedCount of 0, every bound row stays hidden until a caller
            // raises it.
            if (adapterPosition >= collapsedCount) {
                binding.root.isGone = true
            } else {
                binding.root.isVisible = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ChargePointViewHolder(
            ChargeStationItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class ChargePointViewHolder(val binding: ChargeStationItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
