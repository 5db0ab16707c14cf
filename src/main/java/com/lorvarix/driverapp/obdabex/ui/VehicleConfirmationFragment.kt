/*
 * Shows the success result for the vehicle selected in the activity-shared VehicleSearchViewModel
 * and then, off the main thread, records the assignment through raiseAssignmentUsageCoroutine with
 * a fragment-scoped DatabaseViewModel. The close and confirm buttons are handled by listener
 * objects that receive this fragment. onViewCreated requires selectedVehicle and its name to be
 * set beforehand, because both are read with non-null assertions.
 */
package com.lorvarix.driverapp.obdabex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.AppHelpers
import com.lorvarix.driverapp.R
import databinding.FragmentAssignmentConfirmationBinding
import app.driver.LifecycleLoggingFragment
import app.obdabex.list.VehicleConfirmClickListener
import app.obdabex.list.VehicleConfirmationHomeClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.syterix.DatabaseViewModel
import app.syterix.raiseAssignmentUsageCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obdabex.viewmodel.VehicleSearchViewModel

class VehicleConfirmationFragment : LifecycleLoggingFragment() {

    companion object {
        const val initialValue = 0
    }

    private var _binding: FragmentAssignmentConfirmationBinding? = null
    private val binding get() = _binding!!
    /**
     * Resolved through viewModel(), so it belongs to this fragment, unlike the shared search view
     * model below.
     */
    private val databaseViewModel by viewModel<DatabaseViewModel>()
    val viewModel: VehicleSearchViewModel by sharedViewModel()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAssignmentConfirmationBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // -- Update UI
        binding.resultWidget.showResult(
            viewModel.selectedVehicle?.name!!.uppercase(),
            resources.getString(R.string.vehicle_assignment_confirmation),
            true
        )
        binding.vehicleAvatar.setImageResource(AppHelpers.vehicleType(viewModel.selectedVehicle?.type).vehicleImage)

        // Counts the assignment for the vehicle list's order.
        val vehicle = viewModel.selectedVehicle!!
        // The vehicle and the view model are copied into locals so the coroutine works on fixed
        // references rather than reading fragment properties from a background thread.
        val database = databaseViewModel
        // lifecycleScope cancels the work when the fragment is destroyed, and Dispatchers.IO keeps
        // the database write off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // A null untrackedVehicle flag is passed as false.
            raiseAssignmentUsageCoroutine(vehicle, database, vehicle.untrackedVehicle ?: false)
        }

        binding.close.setOnClickListener(VehicleConfirmationHomeClickListener(this))
        binding.confirm.setOnClickListener(VehicleConfirmClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, so any later binding access throws instead of touching a dead
        // layout.
        _binding = null
    }

    /** The assignment lasts until the next journey. */
    @JvmField
    val requestTime: String = "next_journey"
}
