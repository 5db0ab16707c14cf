/*
 * Holds typed references to the views of the vehicle selection widget: a result row containing an
 * icon, a title and a description. inflate creates the layout and passes its root to bind. bind
 * finds the four children by id and builds the binding, and it can also wrap an inflated view.
 * Each field is final and set once.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvarix.driverapp.R;

/** Views of vehicle_selection_widget.xml. */
public final class VehicleSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;

    private VehicleSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout resultLayout, @NonNull AppCompatImageView iconView, @NonNull TextView titleView, @NonNull TextView descriptionView) {
        this.rootView = rootView;
        this.resultLayout = resultLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places getRoot into a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the layout root itself, and the parent only
        // supplies layout parameters. Attaching is then done explicitly.
        View root = inflater.inflate(R.layout.vehicle_selection_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleSelectionBinding bind(@NonNull View rootView) {
        // The reused id variable lets missing report the lookup that failed. Lookups run in field
        // order, so the first absent view is the one named.
        int id;
        id = R.id.resultLayout;
        // findChildViewById searches rootView's descendants and returns null when no view has the
        // id.
        LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
        if (resultLayout == null) {
            throw missing(rootView, id);
        }
        id = R.id.iconView;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw missing(rootView, id);
        }
        id = R.id.titleView;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw missing(rootView, id);
        }
        id = R.id.descriptionView;
        TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionView == null) {
            throw missing(rootView, id);
        }
        // Casting the root throws ClassCastException if the view passed to bind is not a
        // ConstraintLayout.
        return new VehicleSelectionBinding((ConstraintLayout) rootView, resultLayout, iconView, titleView, descriptionView);
    }

    /**
     * The message includes the id's full resource name, looked up from rootView's resources.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
