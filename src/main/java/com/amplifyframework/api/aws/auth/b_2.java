/*
 * Multi-role callback holder: depending on which interface method is called, one stored object is
 * read as a change consumer, a token string, a data store plugin, or a home fragment. Most methods
 * just cast and delegate. The activity result handler does the real work: it takes an asset id
 * returned by a search screen and launches GalbeLorActivity with that id and the customer id from
 * the fragment's view model.
 */
package com.amplifyframework.api.aws.auth;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.analytics.Logger;

import callbacks.AcceptCallback;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.datastore.AWSDataStorePlugin;
import com.amplifyframework.datastore.DataStoreConfiguration;
import com.amplifyframework.datastore.DataStoreConfigurationProvider;
import com.amplifyframework.datastore.storage.StorageItemChange;
import com.bumptech.glide.AppHelpers;
import com.lorvarix.driverapp.home.ui.HomeFragment;
import com.lorvarix.driverapp.galbelor.ui.GalbeLorActivity;
import com.lorvarix.usersettings.model.PersonSettingsDTO;

public final class b_2 implements TokenRequestDecorator.TokenSupplier, ActivityResultCallback, DataStoreConfigurationProvider, AcceptCallback {
    /**
     * Only the cast that matches the invoked method succeeds; any other method called with this
     * object throws ClassCastException.
     */
    public final Object a;

    public b_2(Object obj) {
        this.a = obj;
    }

    @Override // callbacks.AcceptCallback
    public final void accept(Object obj) {
        ((Consumer) this.a).accept((StorageItemChange) obj);
    }

    @Override // com.amplifyframework.api.aws.auth.TokenRequestDecorator.TokenSupplier
    public final String get() {
        return ApiRequestDecoratorFactory.a((String) this.a);
    }

    @Override // com.amplifyframework.datastore.DataStoreConfigurationProvider
    public final DataStoreConfiguration getConfiguration() {
        return AWSDataStorePlugin.z((AWSDataStorePlugin) this.a);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        HomeFragment fragment = (HomeFragment) this.a;
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK. Any other result, a missing intent, or a missing asset_id
        // extra ends the handler without navigating.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                String stringExtra = data.getStringExtra("asset_id");
                if (stringExtra != null) {
                    Logger.Companion companion = Logger.printer;
                    String value = "got the asset id in home fragment from the vehicle search activity and it's " + stringExtra;
                    companion.log("VCEntitlement", value);
                    String value2 = "getEntitledAssetIdBySearch continueWithEntitledVCH = true";
                    companion.log("VCEntitlement", value2);
                    Context requireContext = fragment.requireContext();
                    // The logged offline flag negates the connectivity check, so it prints true
                    // when there is no connection; navigation goes ahead either way.
                    String value3 = "getEntitledAssetIdBySearch fetching the templates, assetId: " + stringExtra + ", offline: " + (!AppHelpers.isOnline(requireContext));
                    companion.log("VCEntitlement", value3);
                    Intent intent = new Intent(fragment.getActivity(), GalbeLorActivity.class);
                    intent.putExtra("asset_id", stringExtra);
                    PersonSettingsDTO personSettingsDTO = (PersonSettingsDTO) fragment.getHomeViewModel().personSettings.getValue();
                    // The customer id stays null while the person settings value is unset, and
                    // null is still put as the extra, so the launched activity must cope with its
                    // absence.
                    String str = null;
                    if (personSettingsDTO != null) {
                        str = personSettingsDTO.getCustomerId();
                    }
                    intent.putExtra("customerId", str);
                    fragment.startActivity(intent);
                }
            }
        }
    }
}
