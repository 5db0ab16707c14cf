/*
 * Click handler over an untyped target with three actions: opening the home privacy dialog,
 * telling a photo adapter's listener that camera permission was granted, and toggling the summary
 * fragment's checked state.
 */
package app.ui.listeners;

import android.view.View;

import app.ontime.adapters.PhotoAdapter;

import com.lorvarix.driverapp.home.ui.HomeFragment;
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSummaryFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The target is an untyped Object chosen by type: 0 is a HomeFragment, 1 is a PhotoAdapter, and
 * any other value is a GalbeLorSummaryFragment. A mismatch throws ClassCastException.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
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
            case 1:
                PhotoAdapter photoAdapter = (PhotoAdapter) this.target;
                Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
                // Calls onCameraPermissionGranted directly, with no permission check in this
                // handler.
                photoAdapter.photoListener.onCameraPermissionGranted();
                break;
            default:
                GalbeLorSummaryFragment galbeLorSummaryFragment = (GalbeLorSummaryFragment) this.target;
                int unset = GalbeLorSummaryFragment.UNSET;
                Intrinsics.checkNotNullParameter(galbeLorSummaryFragment, "this$0");
                // Flips the flag, then passes the new value on: isChecked false becomes true, and
                // setChecked(true) is called.
                galbeLorSummaryFragment.isChecked = !galbeLorSummaryFragment.isChecked;
                galbeLorSummaryFragment.setChecked(galbeLorSummaryFragment.isChecked);
                break;

        }


    }
}
