/*
 * Header row of the assignment list, view type 0, that shows its text and ignores filter queries.
 */
package app.assignment.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderBinding

class HeaderItem(val text: String?) : ListItem() {
    class HeaderViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(
        binding.root,
    )

    override val viewType: Int
        get() = 0

    override fun filter(query: String) {
    }

    /**
     * The cast throws ClassCastException if the adapter passes a holder built for another view
     * type.
     */
    override fun bind(holder: RecyclerView.ViewHolder) {
        (holder as HeaderViewHolder).binding.title.text = text
    }
}
