/*
 * Holds a ConstraintLayout root and one divider view; it has no inflate or bind, so instances come
 * only from the constructor.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores the root and the divider as given, without checking either.
     */
    public DividerBinding(@NonNull ConstraintLayout rootView,
                          @NonNull View divider,
                          @NonNull ProgressBar progress) {
        this.root = rootView;
        this.divider = divider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
