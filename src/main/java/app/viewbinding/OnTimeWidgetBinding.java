/*
 * Holds typed references to the views of the on-time widget layout: title, status, planned arrival
 * and duration labels with their values, and a location icon. inflate produces the layout and
 * hands its root to bind. bind resolves each view by id, stops at the first one that is absent,
 * and returns the finished binding. The fields are final and assigned once, and the root must be a
 * ConstraintLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvarix.driverapp.R;

/** Views of ontime_widget.xml. */
public final class OnTimeWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView onTimeTitle;
    @NonNull
    public final TextView onTimeStatus;
    @NonNull
    public final TextView plannedArrival;
    @NonNull
    public final TextView arrivalValue;
    @NonNull
    public final TextView plannedDuration;
    @NonNull
    public final TextView durationValue;
    @NonNull
    public final AppCompatImageView locationView;

    private OnTimeWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView onTimeTitle, @NonNull TextView onTimeStatus, @NonNull TextView plannedArrival, @NonNull TextView arrivalValue, @NonNull TextView plannedDuration, @NonNull TextView durationValue, @NonNull AppCompatImageView locationView) {
        this.rootView = rootView;
        this.onTimeTitle = onTimeTitle;
        this.onTimeStatus = onTimeStatus;
        this.plannedArrival = plannedArrival;
        this.arrivalValue = arrivalValue;
        this.plannedDuration = plannedDuration;
        this.durationValue = durationValue;
        this.locationView = locationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnTimeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnTimeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root. The parent, when given,
        // only provides layout parameters, and the view is added to it by hand.
        View root = inflater.inflate(R.layout.ontime_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnTimeWidgetBinding bind(@NonNull View rootView) {
        // Lookups run in field order and reuse one id variable, so the thrown error always names
        // the first view that is absent.
        int id;
        id = R.id.onTimeTitle;
        TextView onTimeTitle = ViewBindings.findChildViewById(rootView, id);
        if (onTimeTitle == null) {
            throw missing(rootView, id);
        }
        id = R.id.onTimeStatus;
        // Here the status is read as a plain TextView, so any TextView subclass under this id is
        // accepted.
        TextView onTimeStatus = ViewBindings.findChildViewById(rootView, id);
        if (onTimeStatus == null) {
            throw missing(rootView, id);
        }
        id = R.id.plannedArrival;
        TextView plannedArrival = ViewBindings.findChildViewById(rootView, id);
        if (plannedArrival == null) {
            throw missing(rootView, id);
        }
        id = R.id.arrivalValue;
        TextView arrivalValue = ViewBindings.findChildViewById(rootView, id);
        if (arrivalValue == null) {
            throw missing(rootView, id);
        }
        id = R.id.plannedDuration;
        TextView plannedDuration = ViewBindings.findChildViewById(rootView, id);
        if (plannedDuration == null) {
            throw missing(rootView, id);
        }
        id = R.id.durationValue;
        TextView durationValue = ViewBindings.findChildViewById(rootView, id);
        if (durationValue == null) {
            throw missing(rootView, id);
        }
        id = R.id.locationView;
        // The generic lookup casts to AppCompatImageView on assignment, so a view of another type
        // under this id fails with ClassCastException.
        AppCompatImageView locationView = ViewBindings.findChildViewById(rootView, id);
        if (locationView == null) {
            throw missing(rootView, id);
        }
        // The root is cast to ConstraintLayout here, which fails if bind was given any other kind
        // of view.
        return new OnTimeWidgetBinding((ConstraintLayout) rootView, onTimeTitle, onTimeStatus, plannedArrival, arrivalValue, plannedDuration, durationValue, locationView);
    }

    /**
     * Returns a NullPointerException whose message holds the id's full resource name, resolved
     * through rootView's resources.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
