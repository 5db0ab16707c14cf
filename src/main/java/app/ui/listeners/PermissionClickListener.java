/*
 * Click handler with two actions. On the home screen it opens vehicle search only when a
 * permission is held, and requests the permission otherwise. On the submission screen it calls
 * closeAfterSubmit.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.driver.LifecycleLoggingFragment;

import com.bumptech.glide.PermissionHelper;
import com.lorvarix.driverapp.home.ui.HomeFragment;
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSubmissionFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 expects a HomeFragment and any other value expects a GalbeLorSubmissionFragment. A
 * wrong pairing throws ClassCastException.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final int type;
    public final LifecycleLoggingFragment target;

    public PermissionClickListener(LifecycleLoggingFragment lifecycleLoggingFragment,int type) {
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
                Context requireContext = homeFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // When the permission is already held, search opens at once; otherwise this click
                // only makes the request and search does not open.
                if (PermissionHelper.hasPermission(requireContext)) {
                    homeFragment.openVehicleSearch();
                } else {
                    // Fetches the context again; requireContext throws IllegalStateException if
                    // the fragment is not attached.
                    Context requireContext2 = homeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    PermissionHelper.requestPermission(requireContext2);
                }
                break;
            default:
                GalbeLorSubmissionFragment galbeLorSubmissionFragment = (GalbeLorSubmissionFragment) this.target;
                int unset = GalbeLorSubmissionFragment.UNSET;
                Intrinsics.checkNotNullParameter(galbeLorSubmissionFragment, "this$0");
                // Calls closeAfterSubmit with no further checks in this handler.
                galbeLorSubmissionFragment.closeAfterSubmit();
                break;

        }


    }
}
