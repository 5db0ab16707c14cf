/*
 * Shows the failure result of a vehicle assignment for the vehicle held in the activity-shared
 * VehicleSearchViewModel, records a failure event in Mixpanel, and wires the three buttons to
 * listener objects that receive this fragment. The binding only exists between onCreateView and
 * onDestroyView, and onViewCreated relies on an earlier screen sharing the same view model having
 * already set selectedVehicle with a name.
 */
package com.lorvarix.driverapp.obdabex.ui

import app.analytics.MixpanelAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chargestation.CloseClickListener
import chargestation.SelectAnotherClickListener
import com.bumptech.glide.AppHelpers
import com.lorvarix.driverapp.R
import databinding.FragmentAssignmentErrorConfirmationBinding
import app.driver.LifecycleLoggingFragment
import app.obdabex.list.VehicleErrorHomeClickListener
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import obdabex.viewmodel.VehicleSearchViewModel

class VehicleConfirmationErrorFragment : LifecycleLoggingFragment() {

    companion object {
        const val initialValue = 0
    }

    private var _binding: FragmentAssignmentErrorConfirmationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the selection made on the previous screen is visible here.
     */
    private val viewModel: VehicleSearchViewModel by sharedViewModel()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAssignmentErrorConfirmationBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding destroyed views once it sits on the
        // back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // -- Update UI
        binding.resultWidget.showResult(
            viewModel.selectedVehicle?.name!!.uppercase(),
            resources.getString(R.string.vehicle_assignment_confirmation_error),
            false
        )

        // The vehicle type may be null here and is passed to vehicleType as it is.
        binding.vehicleAvatar.setImageResource(AppHelpers.vehicleType(viewModel.selectedVehicle?.type).vehicleImage)
        val vehicleConfirmationJSON = JSONObject().apply {
            put("success", false)
        }
        // Runs on every view creation, so coming back to this screen records another failure
        // event.
        MixpanelAnalytics.EventTracker.trackObdaBex(requireContext(), vehicleConfirmationJSON)

        binding.selectAnotherVehicle.setOnClickListener(SelectAnotherClickListener(this, 1))

        binding.back.setOnClickListener(CloseClickListener(this, 1))

        binding.close.setOnClickListener(VehicleErrorHomeClickListener(this))
    }
}
