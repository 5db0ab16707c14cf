/*
 * Shows vehicles in a RecyclerView as one flat rows list of header and vehicle items, and each
 * item's viewType picks its holder type. setVehicles stores the Frequent and Previous lists,
 * rebuilds rows from them and notifies the view. showSearchResults replaces rows with a Search
 * Results section, and after it or rebuildRows the caller must call notifyDataSetChanged, as
 * VehicleSearchWatcher does. Each bind first applies searchQuery to the row. Section header text
 * comes from resources through the context captured on attach.
 */
package app.obdabex.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.assignment.list.HeaderItem
import app.assignment.list.ListItem
import app.assignment.list.VehicleItem
import app.databinding.HeaderBinding
import app.databinding.ItemVehicleBinding
import app.obdabex.callback.VehicleTempCallback
import com.lorvarix.driverapp.R
import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO

class VehicleListAdapter(
    private val listener: VehicleTempCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until onAttachedToRecyclerView; rebuildRows dereferences it with !! whenever either
     * section list is non-empty.
     */
    private var context: Context? = null
    val allVehicles: ArrayList<VehicleTempDTO> = ArrayList()
    private var frequentVehicles: List<VehicleTempDTO> = listOf()
    private var previousVehicles: List<VehicleTempDTO> = listOf()
    val searchResults: ArrayList<VehicleTempDTO> = ArrayList()
    var searchQuery: String = ""
    val rows: ArrayList<ListItem> = arrayListOf()

    init {
        // Both section lists are still empty here, so nothing is added and context is not read.
        rebuildRows()
    }

    fun showSearchResults(searchResults: ArrayList<VehicleTempDTO>) {
        rows.clear()
        if (searchResults.isNotEmpty()) {
            searchResults.forEach {
                rows.add(VehicleItem(it, listener, false))
            }
        }
        // The header goes to index 0 after the matches are added, so 2 matches give [header, v1,
        // v2] and none gives the header alone.
        rows.add(0, HeaderItem("Search Results"))
    }

    fun rebuildRows() {
        rows.clear()

        if (frequentVehicles.isNotEmpty()) {
            frequentVehicles.forEach {
                rows.add(VehicleItem(it, listener, true))
            }
            // Inserted at 0 so it comes before the frequent rows; 2 frequent and 1 previous
            // vehicle give [Frequent, f1, f2, Previous, p1].
            rows.add(0, HeaderItem(context?.resources?.getString(R.string.frequent)!!))
        }

        if (previousVehicles.isNotEmpty()) {
            rows.add((HeaderItem(context?.resources?.getString(R.string.previous)!!)))
            previousVehicles.forEach {
                rows.add(VehicleItem(it, listener, true))
            }
        }
    }

    fun setVehicles(
        frequentVehicles: List<VehicleTempDTO>,
        previousVehicles: List<VehicleTempDTO>
    ) {
        this.frequentVehicles = frequentVehicles
        this.previousVehicles = previousVehicles
        rebuildRows()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun getItemViewType(position: Int): Int {
        return rows[position].viewType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The current query is applied on every bind, so rows bound after searchQuery changes pick
        // it up.
        rows[position].filter(searchQuery)
        rows[position].bind(holder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ViewBinding

        // View type 0 is a section header, every other type is a vehicle row
        when (viewType) {
            0 -> {
                binding = HeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return HeaderItem.HeaderViewHolder(binding as HeaderBinding)
            }
            1 ->{
                binding = ItemVehicleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return VehicleItem.VehicleViewHolder(binding as ItemVehicleBinding)
            }
            else -> {
                binding = ItemVehicleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return VehicleItem.VehicleViewHolder(binding as ItemVehicleBinding)
            }
        }

    }

}
