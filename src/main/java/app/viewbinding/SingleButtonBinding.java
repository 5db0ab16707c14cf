package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a ConstraintLayout that holds one MaterialButton; built only through the
 * constructor.
 */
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

}
