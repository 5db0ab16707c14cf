/*
 * Forwards a click to the vehicle search fragment's confirmSelection and ignores the clicked view;
 * that fragment method decides everything that follows.
 */
package app.obdabex.list;

import android.view.View;

import com.lorvarix.driverapp.obdabex.ui.VehicleSearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleSearchRetryClickListener implements View.OnClickListener {
    public final VehicleSearchFragment fragment;

    public VehicleSearchRetryClickListener(VehicleSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VehicleSearchFragment fragment = this.fragment;
        int DEFAULT_INT = VehicleSearchFragment.DEFAULT_INT;
        // Null check on the held fragment; the delegate call runs only if it passes.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.confirmSelection();
    }
}
