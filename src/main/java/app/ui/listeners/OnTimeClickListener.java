/*
 * Click handler that starts OnTimeActivity from the home fragment, passing the selected asset's id
 * as the "asset_id" extra.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.lorvarix.driverapp.home.ui.HomeFragment;
import com.lorvarix.driverapp.ontime.ui.OnTimeActivity;
import com.lorvarix.live_events.model.AssetDTO;

import kotlin.jvm.internal.Intrinsics;

public final class OnTimeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public OnTimeClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        int defaultIndex = HomeFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intent intent = new Intent(homeFragment.getActivity(), OnTimeActivity.class);
        AssetDTO assetDTO = homeFragment.selectedAsset;
        // With no selected asset, the extra is put with a null value.
        intent.putExtra("asset_id", assetDTO != null ? assetDTO.getAssetId() : null);
        homeFragment.startActivity(intent);
    }
}
