/*
 * Inflates activity_login and holds its LinearLayout root together with the progress bar, login
 * button and error text found beneath it. Both inflate overloads end in bind, which resolves the
 * children one by one in a fixed order and throws on the first one absent, so a partly matching
 * layout never yields a binding. With attachToParent true, the view is first inflated unattached
 * and then added to parent, which must be non-null in that case.
 */
package com.lorvarix.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorvarix.driverapp.R;

/** Views of activity_login.xml. */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton loginButton;
    @NonNull
    public final TextView errorText;

    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull MaterialButton loginButton, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.loginButton = loginButton;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a view is absent the throw reports the ID
        // of that exact view.
        int id;
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.loginButton;
        MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
        if (loginButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.errorText;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) {
            throw missing(rootView, id);
        }
        // The cast throws ClassCastException if the layout's top view is not a LinearLayout, even
        // when all three children were found.
        return new ActivityLoginBinding((LinearLayout) rootView, progressBar, loginButton, errorText);
    }

    /**
     * This returns the exception instead of throwing it, so each call site reads as a throw. The
     * message names the ID's resource name rather than its number.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
