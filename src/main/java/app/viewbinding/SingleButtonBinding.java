/*
 * Wraps a ConstraintLayout root holding one MaterialButton found by R.id.button. bind throws
 * naming that id if the button is absent and otherwise casts the root.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lorvarix.driverapp.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class SingleButtonBinding implements ViewBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ConstraintLayout root;

    public SingleButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button) {
        this.root = rootView;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Finds each view by the id of its field name; a missing one throws, naming its id. */
    @NonNull
    public static SingleButtonBinding bind(@NonNull View rootView) {
        MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.button));
        }
        // A root of any type other than ConstraintLayout throws ClassCastException here.
        return new SingleButtonBinding((ConstraintLayout) rootView, button);
    }
}
