/*
 * Routes a click to one of two fragments by an integer code: code 0 clears the selected charge
 * point in the shared view model, navigates up one screen and records an analytics event, while
 * any other code hands the click to the vehicle search fragment's own handler.
 */
package app.chargestation.detail;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.lorvarix.driverapp.home.ui.chargestation.detail.ChargeStationDetailFragment;
import com.lorvarix.driverapp.obdabex.ui.VehicleSearchFragment;

import app.analytics.MixpanelAnalytics;
import app.home.viewmodel.ChargeStationViewModel;


/**
 * Click listener shared by several fragments; {@code action} selects which fragment it serves:
 * 0 closes the charge station detail screen, any other value is handled by the vehicle search.
 */
public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Must agree with the fragment passed in: 0 needs a ChargeStationDetailFragment and any other
     * value a VehicleSearchFragment, or the cast in onClick throws ClassCastException.
     */
    public final int action;

    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View fragmentContainer) {
        switch (action) {
            case 0: {
                final ChargeStationDetailFragment detailFragment = (ChargeStationDetailFragment) fragment;

                final ChargeStationViewModel viewModel = (ChargeStationViewModel) detailFragment.sharedViewModel.getValue();
                // The selection is cleared before navigating up, while the fragment is still the
                // current destination.
                viewModel.resetChargePoint();

                // Move one screen back
                FragmentKt.findNavController(detailFragment).navigateUp();

                // The context is read after navigateUp; requireContext throws if the fragment has
                // already lost its context by then, and the event is then not sent.
                final Context context = detailFragment.requireContext();
                MixpanelAnalytics.EventTracker.trackEvent(context, "charge_station_closed", null);
                return;
            }
            default: {
                final VehicleSearchFragment searchFragment = (VehicleSearchFragment) fragment;
                searchFragment.handleClick();
                return;
            }
        }
    }
}
