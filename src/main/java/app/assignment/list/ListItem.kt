/*
 * Base for list rows: each reports a view type, binds a holder and accepts a filter query.
 */
package app.assignment.list

import androidx.recyclerview.widget.RecyclerView

abstract class ListItem {
    abstract fun bind(holder: RecyclerView.ViewHolder)

    abstract val viewType: Int

    abstract fun filter(query: String)
}
