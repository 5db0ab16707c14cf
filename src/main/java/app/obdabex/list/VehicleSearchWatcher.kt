/*
 * Reacts to each edit of the vehicle search field, and only afterTextChanged does any work. It
 * first empties the adapter's search results so that only the Search Results header shows. It then
 * clears the fragment's selected vehicle and stores the text as the adapter's searchQuery. After
 * that, empty text restores the Frequent and Previous sections, local mode matches allVehicles in
 * memory, and any other text goes to the view model's filterVehicles.
 */
package app.obdabex.list

import android.text.Editable
import android.text.TextWatcher
import com.lorvarix.driverapp.obdabex.ui.VehicleSearchFragment
import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO

class VehicleSearchWatcher(
    private val fragment: VehicleSearchFragment
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        val adapter = fragment.vehicleAdapter
        adapter.searchResults.clear()
        adapter.searchResults.addAll(emptyList())
        adapter.showSearchResults(adapter.searchResults)
        adapter.notifyDataSetChanged()
        fragment.selectedVehicle = null
        // Stored before filtering so that each row bound afterwards filters against this text.
        fragment.vehicleAdapter.searchQuery = s.toString()

        // Local mode filters allVehicles in memory; otherwise the view model filters. In both
        // modes, empty text brings back the Frequent and Previous rows.
        if (fragment.searchLocally || s.isNullOrEmpty()) {
            run {
                val searchAdapter = fragment.vehicleAdapter
                val query = s.toString()
                if (query.isEmpty()) {
                    searchAdapter.searchResults.clear()
                    searchAdapter.rows.clear()
                    // Rebuilds the Frequent and Previous sections from the lists the adapter last
                    // received through setVehicles.
                    searchAdapter.rebuildRows()
                    searchAdapter.notifyDataSetChanged()
                } else {
                    val matches = ArrayList<VehicleTempDTO>()
                    matches.clear()
                    for (vehicle in searchAdapter.allVehicles) {
                        // Case-insensitive substring match, so van matches a name of Blue Van.
                        if (vehicle.name?.contains(query, ignoreCase = true) == true) {
                            matches.add(vehicle)
                        }
                        // A registration match is listed as its own entry named after the registration
                        if (vehicle.registration?.contains(query, ignoreCase = true) == true
                            && vehicle.registration != vehicle.name
                        ) {
                            // A vehicle named Truck with registration AB12 CDE, searched with
                            // ab12, yields a copy named AB12 CDE; if the name also matches, the
                            // vehicle appears twice.
                            matches.add(vehicle.copy(name = vehicle.registration))
                        }
                    }
                    searchAdapter.searchResults.clear()
                    searchAdapter.searchResults.addAll(matches)
                    searchAdapter.showSearchResults(searchAdapter.searchResults)
                }
                searchAdapter.notifyDataSetChanged()
            }
        } else if (s.toString().isNotEmpty()) {
            // Reached only for non-empty text outside local mode; the rows stay at the bare header
            // set above.
            fragment.vehicleViewModel.filterVehicles(s.toString())
        }
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
