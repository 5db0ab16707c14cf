/*
 * Inflates activity_galbe_lor and wraps its FrameLayout root, which has no child views to look up.
 * Both inflate overloads end in bind, and bind only casts the root, so a root of any other type
 * throws ClassCastException.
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

/** Views of activity_galbe_lor.xml. */
public final class ActivityGalbeLorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityGalbeLorBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGalbeLorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGalbeLorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached so that root is the layout's own top view and not
        // the parent. It is added to parent by hand only when attachToParent is true, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.activity_galbe_lor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGalbeLorBinding bind(@NonNull View rootView) {
        return new ActivityGalbeLorBinding((FrameLayout) rootView);
    }
}
