package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvarix.mobileuicomponentsandroid.widget.RectangularProgressBar;

/**
 * Binding for a progress row: a label, a value text and a rectangular progress bar. There is no
 * inflate or bind factory, so callers build it through the constructor.
 */
public final class ProgressBinding implements ViewBinding {

    @NonNull
    public final RectangularProgressBar progressBar;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ConstraintLayout root;

    public ProgressBinding(@NonNull ConstraintLayout rootView,
                           @NonNull TextView labelText,
                           @NonNull TextView tValue,
                           @NonNull RectangularProgressBar pbProgress) {
        this.root = rootView;
        this.labelText = labelText;
        this.valueText = tValue;
        this.progressBar = pbProgress;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
