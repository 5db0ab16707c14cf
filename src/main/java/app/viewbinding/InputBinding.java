/*
 * Holds a ConstraintLayout root and one Material text input field. It has no inflate or bind, so
 * callers build it through the constructor, which stores both views without checks.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class InputBinding implements ViewBinding {

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final ConstraintLayout root;

    public InputBinding(@NonNull ConstraintLayout rootView,
                        @NonNull TextInputEditText input) {
        this.root = rootView;
        this.input = input;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
