/*
 * Starts the main activity from the host of the confirmation error screen, using a fixed flag set,
 * when the bound view is clicked; nothing here finishes the current activity.
 */
package app.obdabex.list;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorvarix.driverapp.home.ui.MainActivity;
import com.lorvarix.driverapp.obdabex.ui.VehicleConfirmationErrorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleErrorHomeClickListener implements View.OnClickListener {
    public final VehicleConfirmationErrorFragment fragment;

    public VehicleErrorHomeClickListener(VehicleConfirmationErrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int initialValue = VehicleConfirmationErrorFragment.initialValue;
        // Null check on the held fragment; requireActivity below then throws if the fragment is no
        // longer attached, so a late click fails instead of navigating.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startActivity(new Intent(fragment.requireActivity(), MainActivity.class).addFlags(335577088));
    }
}
