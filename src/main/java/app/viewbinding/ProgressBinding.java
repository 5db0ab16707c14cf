/*
 * Binds a progress row, with label and value text views plus a RectangularProgressBar inside a
 * ConstraintLayout root. bind checks the labelText, valueText and progressBar ids in that order
 * and throws naming the first one missing. Otherwise it casts the root and returns the holder.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lorvarix.driverapp.R;
import androidx.viewbinding.ViewBindings;

import com.lorvarix.mobileuicomponentsandroid.widget.RectangularProgressBar;

public final class ProgressBinding implements ViewBinding {

    @NonNull
    public final RectangularProgressBar progressBar;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Both text views share the TextView type, so labelText and tValue could be swapped without a
     * compile error; bind passes the label first.
     */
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

    /** Finds each view by the id of its field name; a missing one throws, naming its id. */
    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        TextView labelText = ViewBindings.findChildViewById(rootView, R.id.labelText);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.labelText));
        }
        // The local tValue comes from R.id.valueText and ends up in the valueText field.
        TextView tValue = ViewBindings.findChildViewById(rootView, R.id.valueText);
        if (tValue == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.valueText));
        }
        RectangularProgressBar pbProgress = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (pbProgress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.progressBar));
        }
        // Reached only after all three lookups succeed; a root that isn't a ConstraintLayout
        // throws ClassCastException here.
        return new ProgressBinding((ConstraintLayout) rootView, labelText, tValue, pbProgress);
    }
}
