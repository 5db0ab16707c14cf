/*
 * Inflates activity_vehicle_search and wraps its FrameLayout root, which has no child views to
 * look up. The two inflate overloads funnel into bind, which only casts the root, so a
 * non-FrameLayout top view throws ClassCastException.
 */
package com.lorvarix.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorvarix.driverapp.R;

/** Views of activity_vehicle_search.xml. */
public final class ActivityVehicleSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityVehicleSearchBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVehicleSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVehicleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false, so root is the inflated view rather than the
        // parent. When attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_vehicle_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVehicleSearchBinding bind(@NonNull View rootView) {
        return new ActivityVehicleSearchBinding((FrameLayout) rootView);
    }
}
