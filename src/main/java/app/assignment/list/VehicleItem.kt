/*
 * Vehicle row of view type 1 that shows the vehicle name with the current filter match
 * highlighted, plus an untracked label and a select icon. Clicks go to a VehicleTempCallback
 * through VehicleClickListener. The filter query lives in the companion, so calling filter on any
 * VehicleItem changes it for all of them; the new query shows on the next bind.
 */
package app.assignment.list

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemVehicleBinding
import app.obdabex.callback.VehicleTempCallback
import com.lorvarix.driverapp.R
import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO

class VehicleItem(
    val vehicleTempDTO: VehicleTempDTO,
    val listener: VehicleTempCallback,
    val selectable: Boolean,
) : ListItem() {
    class VehicleViewHolder(val binding: ItemVehicleBinding) : RecyclerView.ViewHolder(
        binding.root,
    )

    override val viewType: Int
        get() = 1

    override fun bind(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as VehicleViewHolder
        if (!filterQuery.isBlank()) {
            // While filtering, a null name is shown as empty text.
            val name = vehicleTempDTO.name ?: ""
            var name2: SpannableString
            // Highlights the first case-insensitive match of the filter query in the name
            val start = name.indexOf(filterQuery, 0, true)
            // End offset of the highlight: for name "Truck 12" and query "ck", start is 3 and the
            // end is 5. With no match, start is -1 and this value goes unused.
            val length = filterQuery.length + start
            if (start < 0) {
                name2 = SpannableString(name)
            } else {
                name2 = SpannableString(name)
                // Both spans cover the same range. SPAN_EXCLUSIVE_INCLUSIVE means text inserted at
                // the end of the range takes the style.
                name2.setSpan(
                    TextAppearanceSpan(
                        viewHolder.binding.root.context,
                        R.style.listItemFilterTextHighlightStyle,
                    ),
                    start,
                    length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                )
                name2.setSpan(
                    BackgroundColorSpan(
                        ContextCompat.getColor(
                            viewHolder.binding.root.context,
                            R.color.ui_onCriticalContainer,
                        ),
                    ),
                    start,
                    length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                )
            }
            viewHolder.binding.vehicleName.setText(name2, TextView.BufferType.SPANNABLE)
        } else {
            viewHolder.binding.vehicleName.text = vehicleTempDTO.name
        }
        // untrackedVehicle is nullable, and null counts as tracked. The label appears only on
        // selectable rows.
        if (vehicleTempDTO.untrackedVehicle == true && this.selectable) {
            // GONE, unlike INVISIBLE, leaves no space for a hidden label.
            viewHolder.binding.untrackedLabel.visibility = View.VISIBLE
        } else {
            viewHolder.binding.untrackedLabel.visibility = View.GONE
        }
        viewHolder.binding.container.setOnClickListener(
            VehicleClickListener(
                this.listener,
                this.vehicleTempDTO,
            ),
        )
        if (this.selectable) {
            // 0 and 8 are the values of View.VISIBLE and View.GONE.
            viewHolder.binding.selectIcon.visibility = 0
        } else {
            viewHolder.binding.selectIcon.visibility = 8
        }
    }

    override fun filter(query: String) {
        filterQuery = query
    }

    companion object {
        /**
         * One value shared by every VehicleItem; while it is blank, bind shows the plain name.
         */
        var filterQuery = ""
    }
}
