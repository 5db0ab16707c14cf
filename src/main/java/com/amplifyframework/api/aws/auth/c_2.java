/*
 * Callback holder whose stored object is read as a home fragment, a work initializer, or a token
 * string, depending on the method called. The pull-to-refresh handler is the main path: it asks
 * the view model whether a refresh is allowed, then either reloads data or marks the vehicle
 * offline, and in every branch it ends by stopping the refresh spinner.
 */
package com.amplifyframework.api.aws.auth;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.MixpanelAnalytics.EventTracker;
import app.analytics.Logger;
import app.databinding.HomeBinding;

import com.bumptech.glide.AppHelpers;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.lorvarix.driverapp.home.ui.HomeFragment;
import com.lorvarix.usersettings.model.PersonSettingsDTO;

public final class c_2 implements TokenRequestDecorator.TokenSupplier, SynchronizationGuard.CriticalSection, SwipeRefreshLayout.OnRefreshListener {
    public final Object a;

    public c_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        HomeFragment fragment = (HomeFragment) this.a;
        // 15000L is passed as the allowed-interval argument. When the view model refuses, only the
        // spinner is stopped, with no log and no tracking event.
        if (fragment.getHomeViewModel().isRefreshAllowed(15000L)) {
            Logger.Companion companion = Logger.printer;
            String value = "userPulledToRefresh";
            companion.verbose("Refresh", value, null, null);
            Context requireContext = fragment.requireContext();
            if (AppHelpers.isOnline(requireContext)) {
                HomeBinding homeBinding = fragment.binding;
                // The spinner is switched on here and cleared further down in the same call,
                // whichever branch ran.
                homeBinding.swipeRefreshLayout.setRefreshing(true);
                // Without loaded person settings no data refresh happens, but the spinner is still
                // cleared and the event still tracked.
                if (((PersonSettingsDTO) fragment.getHomeViewModel().personSettings.getValue()) != null) {
                    fragment.refreshData();
                }
            } else {
                Logger.Companion companion2 = Logger.printer;
                String value2 = "userPulledToRefresh - failed online check";
                companion2.verbose("Refresh", value2, null, null);
                fragment.clearSubHeader();
                fragment.applyVehicleStatus("offline");
            }
            HomeBinding homeBinding2 = fragment.binding;
            homeBinding2.swipeRefreshLayout.setRefreshing(false);
            Context requireContext2 = fragment.requireContext();
            // The event is tracked for both online and offline attempts, but not for throttled
            // ones.
            EventTracker.instance.trackEvent(requireContext2, "pull_to_refresh", null);
        } else {
            HomeBinding homeBinding3 = fragment.binding;
            homeBinding3.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        return WorkInitializer.a((WorkInitializer) this.a);
    }

    @Override // com.amplifyframework.api.aws.auth.TokenRequestDecorator.TokenSupplier
    public final String get() {
        return ApiRequestDecoratorFactory.c((String) this.a);
    }
}
