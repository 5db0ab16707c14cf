/*
 * Click handler whose type picks one of two fragment actions. On the home screen it shows a dialog
 * only when the view model's preferences flag the asset as temporary. On the submission screen it
 * refreshes the latest-check widget, then navigates to the open-defects destination with the asset
 * id in a bundle.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import app.driver.LifecycleLoggingFragment;
import app.gartadex.RefreshLatestCheckWidgetCoroutine;
import app.gartadex.VehicleCheckSubmissionViewModel;

import com.lorvarix.driverapp.R;
import com.lorvarix.driverapp.home.ui.HomeFragment;
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSubmissionFragment;

import kotlinx.coroutines.BuildersKt;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type value picks the behaviour. 0 needs a HomeFragment target, and any other value needs a
 * GalbeLorSubmissionFragment. A mismatched target fails with ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    public final LifecycleLoggingFragment target;

    public ActionClickListener(LifecycleLoggingFragment lifecycleLoggingFragment, int type) {
        this.type = type;
        this.target = lifecycleLoggingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type){
            case 0:
                // The cast comes before the null check, so a target of the wrong type fails here.
                HomeFragment homeFragment = (HomeFragment) this.target;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                // Throws on a null target before any fragment method runs.
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Reads "asset_is_temp" with false as the default, so a missing key shows no
                // dialog.
                if (homeFragment.getHomeViewModel().prefs.getBoolean("asset_is_temp", false)) {
                    homeFragment.showObdaBexDialog();
                }
            break;
            default:{
                GalbeLorSubmissionFragment galbeLorSubmissionFragment = (GalbeLorSubmissionFragment) this.target;
                int unset = GalbeLorSubmissionFragment.UNSET;
                Intrinsics.checkNotNullParameter(galbeLorSubmissionFragment, "this$0");
                VehicleCheckSubmissionViewModel viewModel = galbeLorSubmissionFragment.getViewModel();
                // The refresh is started before the navigate call.
                viewModel.refreshLatestCheckWidget();
                // The bundle holds one entry, keyed "asset_id", whose value is the fragment's
                // assetId.
                Bundle bundle = BundleKt.bundleOf(
                        new Pair<>(
                                "asset_id",
                        galbeLorSubmissionFragment.assetId
                        ));
                // Navigates with this fragment's NavController; navigate throws
                // IllegalArgumentException if the action is not reachable from the current
                // destination.
                FragmentKt.findNavController(galbeLorSubmissionFragment)
                        .navigate(
                                R.id.action_galbeLorSubmissionFragment_to_OpenDefectsFragment,
                                bundle
                        );
            }

        }

    }
}
