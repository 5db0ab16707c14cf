/*
 * Click handler that, on the settings screen, signs out by launching SignOutLauncher as a
 * coroutine, and on the check summary screen marks the check passed. The summary branch mirrors
 * ChecksStateClickListener. It sets checkPassed to TRUE, shows the good-condition drawable on the
 * pass icon and the stateless one on the fail icon, then runs updateChecksState.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.databinding.FragmentVehicleCheckSummaryBinding;
import app.driver.LifecycleLoggingFragment;

import com.lorvarix.driverapp.R;
import com.lorvarix.driverapp.home.ui.SettingsFragment;
import com.lorvarix.driverapp.home.ui.SignOutLauncher;
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSummaryFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 expects a SettingsFragment and any other value a GalbeLorSummaryFragment. A mismatch
 * throws ClassCastException.
 */
public final class SettingsActionClickListener implements View.OnClickListener {
    public final int type;
    public final LifecycleLoggingFragment target;

    public SettingsActionClickListener(LifecycleLoggingFragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type){
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int defaultState = SettingsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(settingsFragment);
                // Sign-out runs on the main dispatcher in the fragment's lifecycle scope, so it is
                // cancelled if that lifecycle is destroyed.
                BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SignOutLauncher(settingsFragment, null));
                break;
            default:
                GalbeLorSummaryFragment galbeLorSummaryFragment = (GalbeLorSummaryFragment) this.target;
                int unset = GalbeLorSummaryFragment.UNSET;
                Intrinsics.checkNotNullParameter(galbeLorSummaryFragment, "this$0");
                // TRUE records a passed check before the icons change.
                galbeLorSummaryFragment.checkPassed = Boolean.TRUE;
                // Each binding read is checked; a null binding throws NullPointerException at the
                // check.
                FragmentVehicleCheckSummaryBinding fragmentVehicleCheckSummaryBinding = galbeLorSummaryFragment.binding;
                Intrinsics.checkNotNull(fragmentVehicleCheckSummaryBinding);
                fragmentVehicleCheckSummaryBinding.passIcon.setImageResource(R.drawable.ic_vch_state_good_condition);
                FragmentVehicleCheckSummaryBinding fragmentVehicleCheckSummaryBinding2 = galbeLorSummaryFragment.binding;
                Intrinsics.checkNotNull(fragmentVehicleCheckSummaryBinding2);
                fragmentVehicleCheckSummaryBinding2.failIcon.setImageResource(R.drawable.ic_vch_stateless_active);
                // Runs last, after the flag and both icons are set.
                galbeLorSummaryFragment.updateChecksState();
                break;


        }
        }
    }
