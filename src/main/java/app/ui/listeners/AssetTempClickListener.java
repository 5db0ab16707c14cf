/*
 * Click handler that shows the home fragment's dialog only when the stored "asset_is_temp"
 * preference is true, the same as type 0 of ActionClickListener.
 */
package app.ui.listeners;

import android.view.View;

import com.lorvarix.driverapp.home.ui.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AssetTempClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public AssetTempClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        int defaultIndex = HomeFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // A missing key counts as false, so no dialog shows.
        if (homeFragment.getHomeViewModel().prefs.getBoolean("asset_is_temp", false)) {
            homeFragment.showObdaBexDialog();
        }
    }
}
