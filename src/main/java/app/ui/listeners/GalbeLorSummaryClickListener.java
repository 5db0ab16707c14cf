/*
 * Click handler that opens the home privacy dialog for type 0 and otherwise switches the summary
 * fragment's distance unit to miles. The change is tracked by reading the current unit from the
 * view model before saveDistanceUnit overwrites it.
 */
package app.ui.listeners;

import android.view.View;

import app.driver.LifecycleLoggingFragment;

import com.lorvarix.driverapp.home.ui.HomeFragment;
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSummaryFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 expects a HomeFragment and any other value a GalbeLorSummaryFragment. A mismatch
 * throws ClassCastException.
 */
public final class GalbeLorSummaryClickListener implements View.OnClickListener {
    public final int type;
    public final LifecycleLoggingFragment target;

    public GalbeLorSummaryClickListener(LifecycleLoggingFragment lifecycleLoggingFragment,int type) {
        this.type = type;
        this.target = lifecycleLoggingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type){
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                homeFragment.openPrivacyDialog();
                break;
            default:
                GalbeLorSummaryFragment galbeLorSummaryFragment = (GalbeLorSummaryFragment) this.target;
                int unset = GalbeLorSummaryFragment.UNSET;
                Intrinsics.checkNotNullParameter(galbeLorSummaryFragment, "this$0");
                // The change is tracked only when useMiles is true, with "MILE" as the new unit
                // and the stored unit as the old one.
                if (galbeLorSummaryFragment.useMiles) {
                    galbeLorSummaryFragment.trackDistanceChange("MILE", galbeLorSummaryFragment.getViewModel().getDistanceUnit());
                }
                // Saves "MILE" on every click, whether or not tracking ran.
                galbeLorSummaryFragment.getViewModel().saveDistanceUnit("MILE");
                break;

        }


    }
}
