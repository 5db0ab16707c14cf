/*
 * Click handler with two actions chosen by type. On the settings screen it starts a feedback email
 * to a fixed address. On the check summary screen it marks the check failed, swaps the pass and
 * fail icons and recomputes the checks state. The default branch of SettingsActionClickListener
 * mirrors this one, setting checkPassed to TRUE with the icons reversed.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.FragmentVehicleCheckSummaryBinding;
import app.driver.LifecycleLoggingFragment;

import com.lorvarix.driverapp.R;
import com.lorvarix.driverapp.home.ui.SettingsFragment;
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSummaryFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 expects a SettingsFragment and any other value a GalbeLorSummaryFragment. A mismatch
 * throws ClassCastException.
 */
public final class ChecksStateClickListener implements View.OnClickListener {
    public final int type;
    public final LifecycleLoggingFragment target;

    public ChecksStateClickListener(LifecycleLoggingFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type){
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int defaultState = SettingsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // The address is a literal here; type 0 of EmailClickListener passes a different
                // literal to the same method.
                settingsFragment.sendFeedbackEmail("feedback@mail.example");
                break;
            default:
                GalbeLorSummaryFragment galbeLorSummaryFragment = (GalbeLorSummaryFragment) this.target;
                int unset = GalbeLorSummaryFragment.UNSET;
                Intrinsics.checkNotNullParameter(galbeLorSummaryFragment, "this$0");
                // FALSE records a failed check, and it is set before updateChecksState runs at the
                // end of this branch.
                galbeLorSummaryFragment.checkPassed = Boolean.FALSE;
                // The binding is read from the fragment and checked on each use; a null binding
                // throws NullPointerException at the check.
                FragmentVehicleCheckSummaryBinding fragmentVehicleCheckSummaryBinding = galbeLorSummaryFragment.binding;
                Intrinsics.checkNotNull(fragmentVehicleCheckSummaryBinding);
                fragmentVehicleCheckSummaryBinding.passIcon.setImageResource(R.drawable.ic_vch_stateless_active);
                FragmentVehicleCheckSummaryBinding fragmentVehicleCheckSummaryBinding2 = galbeLorSummaryFragment.binding;
                Intrinsics.checkNotNull(fragmentVehicleCheckSummaryBinding2);
                fragmentVehicleCheckSummaryBinding2.failIcon.setImageResource(R.drawable.ic_vch_state_good_condition);
                // Runs last, after the flag and both icons are set.
                galbeLorSummaryFragment.updateChecksState();
                break;

        }

    }
}
