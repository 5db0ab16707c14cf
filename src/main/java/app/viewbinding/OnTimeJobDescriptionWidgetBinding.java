/*
 * Holds typed references to the views of the on-time job description layout: on-time title and
 * status, planned arrival and duration labels with their values, customer title, contact name, job
 * address and a navigation icon. inflate creates the layout and passes its root to bind. bind
 * finds each child by id, fails on the first one that is absent, and builds the binding. It can
 * also wrap a view that is already inflated. The fields are final and set once, and the root has
 * to be a ConstraintLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorvarix.driverapp.R;

/** Views of ontime_job_description.xml. */
public final class OnTimeJobDescriptionWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView onTimeTitle;
    @NonNull
    public final MaterialButton onTimeStatus;
    @NonNull
    public final TextView plannedArrival;
    @NonNull
    public final TextView arrivalValue;
    @NonNull
    public final TextView plannedDuration;
    @NonNull
    public final TextView durationValue;
    @NonNull
    public final TextView customerTitle;
    @NonNull
    public final TextView contactName;
    @NonNull
    public final TextView jobAddress;
    @NonNull
    public final AppCompatImageView navigation;

    /**
     * Private: a binding is made only in bind, and only once all ten child views were found.
     */
    private OnTimeJobDescriptionWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView onTimeTitle, @NonNull MaterialButton onTimeStatus, @NonNull TextView plannedArrival, @NonNull TextView arrivalValue, @NonNull TextView plannedDuration, @NonNull TextView durationValue, @NonNull TextView customerTitle, @NonNull TextView contactName, @NonNull TextView jobAddress, @NonNull AppCompatImageView navigation) {
        this.rootView = rootView;
        this.onTimeTitle = onTimeTitle;
        this.onTimeStatus = onTimeStatus;
        this.plannedArrival = plannedArrival;
        this.arrivalValue = arrivalValue;
        this.plannedDuration = plannedDuration;
        this.durationValue = durationValue;
        this.customerTitle = customerTitle;
        this.contactName = contactName;
        this.jobAddress = jobAddress;
        this.navigation = navigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnTimeJobDescriptionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates without a parent and leaves the view unattached, so
        // the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnTimeJobDescriptionWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root and not the parent;
        // the parent is used only for layout parameters, and adding to it happens in the next
        // step.
        View root = inflater.inflate(R.layout.ontime_job_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnTimeJobDescriptionWidgetBinding bind(@NonNull View rootView) {
        // The shared id variable always holds the id being looked up, so missing names the exact
        // view that was not found.
        int id;
        id = R.id.onTimeTitle;
        TextView onTimeTitle = ViewBindings.findChildViewById(rootView, id);
        if (onTimeTitle == null) {
            throw missing(rootView, id);
        }
        id = R.id.onTimeStatus;
        // findChildViewById is generic, so the result is cast to MaterialButton at this
        // assignment. A view of another type under this id fails with ClassCastException, not the
        // missing-view error.
        MaterialButton onTimeStatus = ViewBindings.findChildViewById(rootView, id);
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
        id = R.id.customerTitle;
        TextView customerTitle = ViewBindings.findChildViewById(rootView, id);
        if (customerTitle == null) {
            throw missing(rootView, id);
        }
        id = R.id.contactName;
        TextView contactName = ViewBindings.findChildViewById(rootView, id);
        if (contactName == null) {
            throw missing(rootView, id);
        }
        id = R.id.jobAddress;
        TextView jobAddress = ViewBindings.findChildViewById(rootView, id);
        if (jobAddress == null) {
            throw missing(rootView, id);
        }
        id = R.id.navigation;
        AppCompatImageView navigation = ViewBindings.findChildViewById(rootView, id);
        if (navigation == null) {
            throw missing(rootView, id);
        }
        // Casting the root throws ClassCastException when the given view is not a
        // ConstraintLayout.
        return new OnTimeJobDescriptionWidgetBinding((ConstraintLayout) rootView, onTimeTitle, onTimeStatus, plannedArrival, arrivalValue, plannedDuration, durationValue, customerTitle, contactName, jobAddress, navigation);
    }

    /**
     * The message contains the id's full resource name, read from rootView's resources, so a
     * layout lacking a required id is easy to trace.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
