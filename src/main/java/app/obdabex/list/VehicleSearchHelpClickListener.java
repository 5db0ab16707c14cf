/*
 * Forwards a click to the vehicle search fragment's navigateToMain and ignores the clicked view;
 * the fragment holds all of the navigation logic.
 */
package app.obdabex.list;

import android.view.View;

import com.lorvarix.driverapp.obdabex.ui.VehicleSearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleSearchHelpClickListener implements View.OnClickListener {
    public final VehicleSearchFragment fragment;

    public VehicleSearchHelpClickListener(VehicleSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VehicleSearchFragment fragment = this.fragment;
        int DEFAULT_INT = VehicleSearchFragment.DEFAULT_INT;
        // Rejects a null fragment before delegating to it.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.navigateToMain();
    }
}
