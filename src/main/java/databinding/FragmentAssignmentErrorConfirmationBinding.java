/*
 * Binds fragment_assignment_error_confirmation.xml. It has the same close icon, avatar and result
 * widget as FragmentAssignmentConfirmationBinding, plus selectAnotherVehicle and back buttons.
 * Every path ends in bind, which requires all five views and throws on the first missing one, in
 * declaration order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorvarix.driverapp.R;
import com.lorvarix.mobileuicomponentsandroid.widget.VehicleSubmissionResultWidget;

/** Views of fragment_assignment_error_confirmation.xml. */
public final class FragmentAssignmentErrorConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final AppCompatImageView vehicleAvatar;
    @NonNull
    public final VehicleSubmissionResultWidget resultWidget;
    @NonNull
    public final MaterialButton selectAnotherVehicle;
    @NonNull
    public final MaterialButton back;

    /**
     * All fields are final and set once here, so a binding always points at the views found when
     * it was created.
     */
    private FragmentAssignmentErrorConfirmationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close, @NonNull AppCompatImageView vehicleAvatar, @NonNull VehicleSubmissionResultWidget resultWidget, @NonNull MaterialButton selectAnotherVehicle, @NonNull MaterialButton back) {
        this.rootView = rootView;
        this.close = close;
        this.vehicleAvatar = vehicleAvatar;
        this.resultWidget = resultWidget;
        this.selectAnotherVehicle = selectAnotherVehicle;
        this.back = back;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAssignmentErrorConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAssignmentErrorConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params while inflating; when attachToParent is true it
        // must not be null, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_assignment_error_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAssignmentErrorConfirmationBinding bind(@NonNull View rootView) {
        // Lookups run in field order. If back and selectAnotherVehicle are both absent, the
        // exception names selectAnotherVehicle because it is checked first.
        int id;
        id = R.id.close;
        AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            throw missing(rootView, id);
        }
        id = R.id.vehicleAvatar;
        AppCompatImageView vehicleAvatar = ViewBindings.findChildViewById(rootView, id);
        if (vehicleAvatar == null) {
            throw missing(rootView, id);
        }
        id = R.id.resultWidget;
        VehicleSubmissionResultWidget resultWidget = ViewBindings.findChildViewById(rootView, id);
        if (resultWidget == null) {
            throw missing(rootView, id);
        }
        id = R.id.selectAnotherVehicle;
        MaterialButton selectAnotherVehicle = ViewBindings.findChildViewById(rootView, id);
        if (selectAnotherVehicle == null) {
            throw missing(rootView, id);
        }
        id = R.id.back;
        // Each lookup searches the root's descendants only, so an id placed on the root view
        // itself would not be found and would raise the missing-view exception.
        MaterialButton back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
            throw missing(rootView, id);
        }
        // The root must be a LinearLayout for this cast to succeed.
        return new FragmentAssignmentErrorConfirmationBinding((LinearLayout) rootView, close, vehicleAvatar, resultWidget, selectAnotherVehicle, back);
    }

    /**
     * The message is built from the id's resource name, so a missing back button is reported by
     * name rather than by its integer value.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
