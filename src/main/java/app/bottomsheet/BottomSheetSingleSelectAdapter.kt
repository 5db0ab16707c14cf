/*
 * Adapter for a single-choice bottom-sheet list in which each string in items becomes a row. A
 * click on a row goes to a SingleSelectItemClickListener built from the adapter, the holder, the
 * listener and the row text. selectedPosition holds the checked row, with -1 meaning none. It is
 * seeded from initialSelection when the first view holder is created, which happens before any row
 * is bound. Each bind compares it with the row's adapter position to show or hide the checkmark.
 */
package app.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.dialog.SingleSelectData
import app.bottomsheet.listener.BottomSheetListener
import app.viewbinding.ImageRowBinding

class BottomSheetSingleSelectAdapter(
    selection: SingleSelectData,
    val items: Array<String>,
    val initialSelection: Int?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val listener: BottomSheetListener
    var selectedPosition = -1
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SingleSelectViewHolder(
            ImageRowBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val singleSelectViewHolder = holder as SingleSelectViewHolder
        val title = items[position]
        val listener = listener
        singleSelectViewHolder.title.text = title
        singleSelectViewHolder.wrapper.setOnClickListener(
            SingleSelectItemClickListener(
                this,
                singleSelectViewHolder,
                listener,
                title
            )
        )
        // Example: with initialSelection 2, only the row at adapter position 2 has its title
        // selected and its checkmark shown, and every other row's checkmark is GONE.
        singleSelectViewHolder.title.isSelected = selectedPosition == singleSelectViewHolder.adapterPosition
        if (singleSelectViewHolder.title.isSelected()) {
            singleSelectViewHolder.checkmark.setVisibility(View.VISIBLE)
        } else {
            singleSelectViewHolder.checkmark.setVisibility(View.GONE)
        }
    }

    /**
     * Inner so its init can read initialSelection and write the adapter's selectedPosition.
     */
    inner class SingleSelectViewHolder(binding: ImageRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val wrapper: ConstraintLayout
        val title: TextView
        val checkmark: AppCompatImageView

        init {
            wrapper = binding.wrapper
            title = binding.titleView
            checkmark = binding.imageView
            // The initial selection holds until a row is selected; later holders keep that row.
            if (initialSelection != null && selectedPosition == -1) {
                selectedPosition = initialSelection
            }
        }
    }

    init {
        listener = selection
    }
}
