/*
 * Click handler that navigates from the home fragment to the settings destination through the
 * fragment's NavController.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.lorvarix.driverapp.R;
import com.lorvarix.driverapp.home.ui.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsNavClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public SettingsNavClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = fragment;
        int defaultIndex = HomeFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // navigate throws IllegalArgumentException if this action is not reachable from the
        // current destination.
        FragmentKt.findNavController(homeFragment)
                .navigate(R.id.action_homeFragment_to_SettingsFragment);
    }
}
