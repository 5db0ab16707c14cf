/*
 * Inflates activity_onboarding and binds its LinearLayout root to the ViewPager2 pager and the
 * next button. Each inflate path ends in bind, which looks up pager first and then nextButton. It
 * throws a NullPointerException naming the first ID it cannot find, so callers either get both
 * views or no binding. attachToParent true needs a non-null parent, because the root is inflated
 * unattached and added by hand.
 */
package com.lorvarix.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.lorvarix.driverapp.R;

/** Views of activity_onboarding.xml. */
public final class ActivityOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final MaterialButton nextButton;

    private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager, @NonNull MaterialButton nextButton) {
        this.rootView = rootView;
        this.pager = pager;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so that missing can name the view that was absent.
        int id;
        id = R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            throw missing(rootView, id);
        }
        id = R.id.nextButton;
        MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
            throw missing(rootView, id);
        }
        // The root is cast only after both children are found; a top view that is not a
        // LinearLayout throws ClassCastException.
        return new ActivityOnboardingBinding((LinearLayout) rootView, pager, nextButton);
    }

    /**
     * The resource name of id goes into the message, so a failure points at the layout entry and
     * not at a bare integer.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
