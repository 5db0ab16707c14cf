/*
 * Lists vehicles for the driver to pick, in two usage-based sections. The mode comes from the
 * activity's user_action extra on every read. In check mode the entitled assets are loaded once on
 * the IO dispatcher and shown. Otherwise the shared view model's vehicle list and search results
 * are collected, and each assignment message navigates to the confirmation or the error screen.
 * showVehicles stores the full list in the adapter and then splits the usage statistics into a
 * short most-used section and a most-recent section. A pick either returns asset_id to the caller
 * or asks the view model to assign the vehicle, whose answer arrives through assignmentMessages.
 */
package com.lorvarix.driverapp.obdabex.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.assets.AssetsUsage
import app.chargestation.detail.FragmentClickListener
import app.di.KoinHolder
import app.driver.LifecycleLoggingFragment
import app.home.viewmodel.toTemporaryVehicle
import app.obdabex.callback.VehicleTempCallback
import app.obdabex.list.VehicleListAdapter
import app.obdabex.list.VehicleSearchHelpClickListener
import app.obdabex.list.VehicleSearchRetryClickListener
import app.obdabex.list.VehicleSearchWatcher
import app.syterix.AssignmentCountComparator
import app.syterix.AssignmentCountThenTimeComparator
import app.syterix.AssignmentTimeComparator
import app.syterix.DatabaseViewModel
import app.syterix.VchCountComparator
import app.syterix.VchCountThenTimeComparator
import app.syterix.VchTimeComparator
import app.syterix.assetsStatsCoroutine
import app.syterix.assignmentUsageCoroutine
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.databinding.FragmentVehicleSearchBinding
import com.lorvarix.driverapp.home.ui.MainActivity
import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obdabex.viewmodel.VehicleSearchViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks a vehicle. To assign (user_action "action_vehicle_assignment") the customer's vehicles
 * are listed and the pick is assigned until the next journey; to check ("action_vehicle_check")
 * the entitled vehicles are listed and the pick goes back to the caller as asset_id. The most used
 * and the last used vehicles come first.
 */
class VehicleSearchFragment : LifecycleLoggingFragment(), VehicleTempCallback {

    companion object {
        const val DEFAULT_INT = 0
        /**
         * The most vehicles the frequent section holds.
         */
        private const val SECTION_SIZE = 3
    }

    private var binding: FragmentVehicleSearchBinding? = null
    /**
     * Scoped to the activity, so it is shared with the other fragments there.
     */
    val vehicleViewModel: VehicleSearchViewModel by sharedViewModel()
    private val databaseViewModel: DatabaseViewModel by viewModel()
    /**
     * Built with the fragment, not the view, so its lists survive a view being recreated.
     */
    val vehicleAdapter = VehicleListAdapter(this)
    /**
     * Lives on the fragment instance, so it is still set when the view is rebuilt after returning
     * from the error screen.
     */
    var selectedVehicle: VehicleTempDTO? = null
    /**
     * Read from the activity's intent each time, so it needs the fragment to be attached.
     */
    private val forCheck: Boolean
        get() = requireActivity().intent.getStringExtra("user_action") == "action_vehicle_check"
    /** The entitled vehicles are searched here; the customer's vehicles by the view model. */
    val searchLocally: Boolean get() = forCheck

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVehicleSearchBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = vehicleAdapter
        // The watcher is attached only when the search bar's inner binding and input exist.
        binding.searchBar.binding?.input?.addTextChangedListener(VehicleSearchWatcher(this))
        binding.close.setOnClickListener(FragmentClickListener(this, 1))
        binding.helpButton.setOnClickListener(VehicleSearchHelpClickListener(this))
        binding.retryButton.setOnClickListener(VehicleSearchRetryClickListener(this))
        // Back from a failed assignment, the same vehicle can be tried again.
        binding.retryButton.visibility = if (selectedVehicle != null) View.VISIBLE else View.GONE

        viewLifecycleOwner.lifecycleScope.launch {
            // Check mode loads once, showing the progress bar while the assets are fetched.
            if (forCheck) {
                binding.progressBar.visibility = View.VISIBLE
                val vehicles = withContext(Dispatchers.IO) { KoinHolder.getCheckListManager().getAssets() }
                    .map { it.toTemporaryVehicle() }
                binding.progressBar.visibility = View.GONE
                showVehicles(vehicles)
            } else {
                // The collectors run in child coroutines without repeatOnLifecycle, so they keep
                // running until the view is destroyed.
                launch { vehicleViewModel.vehicleStateFlow.collect { showVehicles(it) } }
                launch {
                    vehicleViewModel.filteredVehicles.collect {
                        // The search results are replaced as a whole and the adapter redrawn in
                        // full.
                        vehicleAdapter.searchResults.clear()
                        vehicleAdapter.searchResults.addAll(it)
                        vehicleAdapter.showSearchResults(vehicleAdapter.searchResults)
                        vehicleAdapter.notifyDataSetChanged()
                    }
                }
                // This collect suspends the parent for the rest of the view's life. A null message
                // means success and opens the confirmation screen; anything else opens the error
                // screen, with the progress bar that confirmSelection showed hidden first.
                vehicleViewModel.assignmentMessages.collect { error ->
                    binding.progressBar.visibility = View.GONE
                    findNavController().navigate(
                        if (error == null) R.id.action_vehicleSearchFragment_to_vehicleConfirmationFragment
                        else R.id.action_vehicleSearchFragment_to_vehicleConfirmationErrorFragment
                    )
                }
            }
        }
    }

    /** Frequent: the most used first; Previous: the others that were used, the newest first. */
    private suspend fun showVehicles(vehicles: List<VehicleTempDTO>) {
        // The full list is stored before the statistics are read, so vehicles that were never used
        // are still kept in allVehicles.
        vehicleAdapter.allVehicles.clear()
        vehicleAdapter.allVehicles.addAll(vehicles)
        val database = databaseViewModel
        // The statistics coroutine for the current mode runs first, then the flow's last replayed
        // value is taken; an empty list is used when nothing has been replayed.
        val usage = withContext(Dispatchers.IO) {
            if (forCheck) assetsStatsCoroutine(database) else assignmentUsageCoroutine(database)
            database.usageStatsFlow.replayCache.lastOrNull() ?: emptyList()
        }
        // Sorts by count, wrapping the plain count comparator in the count-then-time comparator
        // for the current mode.
        val byCount = if (forCheck) VchCountThenTimeComparator(VchCountComparator())
        else AssignmentCountThenTimeComparator(AssignmentCountComparator())
        val byTime = if (forCheck) VchTimeComparator() else AssignmentTimeComparator()
        // With usage for A, B, C, D and E ordered by count, A, B and C become frequent and D and E
        // are sorted by time. With three or fewer entries, all of them are frequent and previous
        // is empty.
        val frequent = usage.sortedWith(byCount).take(SECTION_SIZE)
        val previous = (usage - frequent.toSet()).sortedWith(byTime)
        vehicleAdapter.setVehicles(frequent.toVehicles(vehicles), previous.toVehicles(vehicles))
    }

    /**
     * Each usage entry is matched to the first vehicle with the same id, keeping the usage order;
     * entries whose vehicle is absent from the list are dropped.
     */
    private fun List<AssetsUsage>.toVehicles(vehicles: List<VehicleTempDTO>) =
        mapNotNull { used -> vehicles.firstOrNull { it.id == used.id } }

    /**
     * A tap selects the vehicle and confirms it at once.
     */
    override fun onVehicleTempSelected(vehicleTemp: VehicleTempDTO) {
        selectedVehicle = vehicleTemp
        confirmSelection()
    }

    /** Assigns the picked vehicle, or hands it back for a check. */
    fun confirmSelection() {
        // Does nothing until a vehicle is selected.
        val vehicle = selectedVehicle ?: return
        if (forCheck) {
            // The caller receives the pick as asset_id with RESULT_OK.
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("asset_id", vehicle.id))
            requireActivity().finish()
        } else {
            // The progress bar stays up until an assignment message arrives.
            binding?.progressBar?.visibility = View.VISIBLE
            vehicleViewModel.selectedVehicle = vehicle
            vehicleViewModel.assignVehicle(vehicle)
        }
    }

    fun navigateToMain() {
        // CLEAR_TOP brings an existing MainActivity in the task forward and clears whatever sits
        // above it.
        startActivity(Intent(requireActivity(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        requireActivity().finish()
    }

    /** The close button leaves the search. */
    fun handleClick() {
        requireActivity().finish()
    }
}
