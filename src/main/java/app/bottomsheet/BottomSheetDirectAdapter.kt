/*
 * Adapter that fills a bottom-sheet list with one row per entry of titles, adding the matching
 * entry of descriptions under it when that entry is non-empty. The selection object passed in is
 * kept as the listener. That listener, the adapter, the holder and the row title go into a
 * DirectItemClickListener set on each row's wrapper. showSeparator and showIcon apply the same way
 * to every row.
 */
package app.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.dialog.DirectSelectionData
import app.bottomsheet.listener.BottomSheetListener
import app.viewbinding.ImageDividerRowBinding

class BottomSheetDirectAdapter(
    selection: DirectSelectionData,
    val titles: Array<String>,
    val descriptions: Array<String>,
    val showSeparator: Boolean,
    val showIcon: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set once in init from the constructor's selection argument.
     */
    val listener: BottomSheetListener
    var selectedPosition = -1
    /**
     * Row count follows titles alone, so descriptions may be shorter or longer than titles.
     */
    override fun getItemCount(): Int {
        return titles.size
    }

    /**
     * Inflated with the parent for its layout parameters but not attached. The RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DirectViewHolder(
            ImageDividerRowBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val directViewHolder = holder as DirectViewHolder
        val title = if (titles.size > position) titles[position] else ""
        var description = ""
        // Descriptions can be shorter than titles. With three titles and two descriptions, row 2
        // gets an empty description and its text view is hidden.
        if (descriptions.size > position) {
            description = descriptions[position]
        }
        val listener = listener
        directViewHolder.title.text = title
        // GONE rather than INVISIBLE lets a row without a description drop that view's space from
        // the layout.
        if (description.length > 0) {
            directViewHolder.description.text = description
            directViewHolder.description.visibility = View.VISIBLE
        } else {
            directViewHolder.description.visibility = View.GONE
        }
        directViewHolder.wrapper.setOnClickListener(
            DirectItemClickListener(
                this,
                directViewHolder,
                listener,
                title
            )
        )
        // INVISIBLE hides the separator but keeps its space in the layout. The icon below does the
        // same when showIcon is false.
        if (!showSeparator) {
            directViewHolder.separator.setVisibility(View.INVISIBLE)
        }
        if (showIcon) {
            directViewHolder.icon.setVisibility(View.VISIBLE)
        } else {
            directViewHolder.icon.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Caches the row's views from the binding once, so binding only has to set text, visibility
     * and the click listener.
     */
    inner class DirectViewHolder(binding: ImageDividerRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val wrapper: ConstraintLayout
        val title: TextView
        val description: TextView
        val separator: View
        val icon: AppCompatImageView

        init {
            wrapper = binding.wrapper
            title = binding.titleView
            description = binding.valueView
            separator = binding.dividerView
            icon = binding.imageView
        }
    }

    init {
        listener = selection
    }
}
