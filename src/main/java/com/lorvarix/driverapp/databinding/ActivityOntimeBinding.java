/*
 * Inflates activity_ontime, whose top view is a SlidingPaneLayout, and binds the tabs, the
 * ViewPager and the job details container found under it. bind resolves tabs, then viewPager, then
 * jobDetailsContainer, and stops with a NullPointerException at the first absent ID. The
 * slidingPaneLayout field is not looked up: it is the root itself. As in the other inflate paths
 * here, the view is inflated unattached and added to parent only when attachToParent is true.
 */
package com.lorvarix.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lorvarix.driverapp.R;

/** Views of activity_ontime.xml. */
public final class ActivityOntimeBinding implements ViewBinding {
    @NonNull
    private final SlidingPaneLayout rootView;
    @NonNull
    public final SlidingPaneLayout slidingPaneLayout;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final FrameLayout jobDetailsContainer;

    private ActivityOntimeBinding(@NonNull SlidingPaneLayout rootView, @NonNull TabLayout tabs, @NonNull ViewPager viewPager, @NonNull FrameLayout jobDetailsContainer) {
        this.rootView = rootView;
        // The root and slidingPaneLayout are the same object, so changes through either field
        // affect the one pane layout.
        this.slidingPaneLayout = rootView;
        this.tabs = tabs;
        this.viewPager = viewPager;
        this.jobDetailsContainer = jobDetailsContainer;
    }

    @Override
    @NonNull
    public SlidingPaneLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOntimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOntimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ontime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOntimeBinding bind(@NonNull View rootView) {
        // The lookups run in this order, so if several views are missing, only the first in this
        // sequence is reported.
        int id;
        id = R.id.tabs;
        TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
        if (tabs == null) {
            throw missing(rootView, id);
        }
        id = R.id.viewPager;
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw missing(rootView, id);
        }
        id = R.id.jobDetailsContainer;
        FrameLayout jobDetailsContainer = ViewBindings.findChildViewById(rootView, id);
        if (jobDetailsContainer == null) {
            throw missing(rootView, id);
        }
        // The cast to SlidingPaneLayout throws ClassCastException if the layout's top view is
        // another type. The constructor then stores the same object twice.
        return new ActivityOntimeBinding((SlidingPaneLayout) rootView, tabs, viewPager, jobDetailsContainer);
    }

    /**
     * The returned exception carries the resource name of the missing ID, for the throw at each
     * lookup.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
