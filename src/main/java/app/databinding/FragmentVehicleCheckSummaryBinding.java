/*
 * Holds typed references to the vehicle-check summary screen's nineteen child views: a back icon,
 * four text views, an odometer input with two radio buttons, three wrapper-and-icon pairs, a note
 * input, three email inputs and a submit button. inflate creates the tree from the layout and
 * passes its root to bind. bind resolves each id under that root in field order and throws on the
 * first absent view, so a returned instance never holds a null. The ScrollView root is exposed
 * through getRoot, and no other state is kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorvarix.driverapp.R;

/** Views of fragment_vehicle_check_summary.xml. */
public final class FragmentVehicleCheckSummaryBinding implements ViewBinding {
    /**
     * Scrolling container at the top of the tree. bind casts the root to ScrollView, so the
     * layout's top element must be one.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final TextView vehicleName;
    @NonNull
    public final TextView vehicleRegistration;
    @NonNull
    public final TextView templateName;
    @NonNull
    public final TextView defectsCount;
    /**
     * Only the view is held and no text is stored, so reading, parsing and checking the odometer
     * value happen outside this class.
     */
    @NonNull
    public final EditText odometerInput;
    /**
     * kmButton and mileButton are two separate RadioButton references. Whether checking one
     * unchecks the other depends on how the layout groups them, not on this class.
     */
    @NonNull
    public final RadioButton kmButton;
    @NonNull
    public final RadioButton mileButton;
    /**
     * passWrapper, failWrapper and confirmWrapper are each bound next to an image (passIcon,
     * failIcon, confirmIcon), giving three container-and-icon pairs of the same types.
     */
    @NonNull
    public final LinearLayout passWrapper;
    @NonNull
    public final AppCompatImageView passIcon;
    @NonNull
    public final LinearLayout failWrapper;
    @NonNull
    public final AppCompatImageView failIcon;
    @NonNull
    public final EditText noteInput;
    /**
     * The three email inputs are bound as separate required fields. Each must exist in the layout,
     * or bind throws, even if the screen leaves it empty.
     */
    @NonNull
    public final EditText primaryEmailInput;
    @NonNull
    public final EditText secondaryEmailInput;
    @NonNull
    public final EditText tertiaryEmailInput;
    @NonNull
    public final LinearLayout confirmWrapper;
    @NonNull
    public final AppCompatImageView confirmIcon;
    /**
     * If the view with this id is not a MaterialButton or a subclass, the typed assignment in bind
     * fails with ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final MaterialButton submitButton;

    /**
     * Takes every view already resolved by bind. Being private, it cannot be reached from outside
     * with nulls.
     */
    private FragmentVehicleCheckSummaryBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView back, @NonNull TextView vehicleName, @NonNull TextView vehicleRegistration, @NonNull TextView templateName, @NonNull TextView defectsCount, @NonNull EditText odometerInput, @NonNull RadioButton kmButton, @NonNull RadioButton mileButton, @NonNull LinearLayout passWrapper, @NonNull AppCompatImageView passIcon, @NonNull LinearLayout failWrapper, @NonNull AppCompatImageView failIcon, @NonNull EditText noteInput, @NonNull EditText primaryEmailInput, @NonNull EditText secondaryEmailInput, @NonNull EditText tertiaryEmailInput, @NonNull LinearLayout confirmWrapper, @NonNull AppCompatImageView confirmIcon, @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.back = back;
        this.vehicleName = vehicleName;
        this.vehicleRegistration = vehicleRegistration;
        this.templateName = templateName;
        this.defectsCount = defectsCount;
        this.odometerInput = odometerInput;
        this.kmButton = kmButton;
        this.mileButton = mileButton;
        this.passWrapper = passWrapper;
        this.passIcon = passIcon;
        this.failWrapper = failWrapper;
        this.failIcon = failIcon;
        this.noteInput = noteInput;
        this.primaryEmailInput = primaryEmailInput;
        this.secondaryEmailInput = secondaryEmailInput;
        this.tertiaryEmailInput = tertiaryEmailInput;
        this.confirmWrapper = confirmWrapper;
        this.confirmIcon = confirmIcon;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVehicleCheckSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach forced to false and adds the view afterwards. This way bind gets this
     * layout's ScrollView, not the parent that the inflater returns when it attaches. parent still
     * supplies layout params, and it must be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentVehicleCheckSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vehicle_check_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVehicleCheckSummaryBinding bind(@NonNull View rootView) {
        // Lookups run in field order, from back down to submitButton. Reusing id means a failure
        // names the view whose lookup just returned null, and later views are not searched.
        int id;
        id = R.id.back;
        AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
            throw missing(rootView, id);
        }
        id = R.id.vehicleName;
        TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
        if (vehicleName == null) {
            throw missing(rootView, id);
        }
        id = R.id.vehicleRegistration;
        TextView vehicleRegistration = ViewBindings.findChildViewById(rootView, id);
        if (vehicleRegistration == null) {
            throw missing(rootView, id);
        }
        id = R.id.templateName;
        TextView templateName = ViewBindings.findChildViewById(rootView, id);
        if (templateName == null) {
            throw missing(rootView, id);
        }
        id = R.id.defectsCount;
        TextView defectsCount = ViewBindings.findChildViewById(rootView, id);
        if (defectsCount == null) {
            throw missing(rootView, id);
        }
        // A view with this id but of another type makes the assignment throw ClassCastException,
        // not the NullPointerException below.
        id = R.id.odometerInput;
        EditText odometerInput = ViewBindings.findChildViewById(rootView, id);
        if (odometerInput == null) {
            throw missing(rootView, id);
        }
        id = R.id.kmButton;
        RadioButton kmButton = ViewBindings.findChildViewById(rootView, id);
        if (kmButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.mileButton;
        RadioButton mileButton = ViewBindings.findChildViewById(rootView, id);
        if (mileButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.passWrapper;
        LinearLayout passWrapper = ViewBindings.findChildViewById(rootView, id);
        if (passWrapper == null) {
            throw missing(rootView, id);
        }
        id = R.id.passIcon;
        AppCompatImageView passIcon = ViewBindings.findChildViewById(rootView, id);
        if (passIcon == null) {
            throw missing(rootView, id);
        }
        id = R.id.failWrapper;
        LinearLayout failWrapper = ViewBindings.findChildViewById(rootView, id);
        if (failWrapper == null) {
            throw missing(rootView, id);
        }
        id = R.id.failIcon;
        AppCompatImageView failIcon = ViewBindings.findChildViewById(rootView, id);
        if (failIcon == null) {
            throw missing(rootView, id);
        }
        id = R.id.noteInput;
        EditText noteInput = ViewBindings.findChildViewById(rootView, id);
        if (noteInput == null) {
            throw missing(rootView, id);
        }
        id = R.id.primaryEmailInput;
        EditText primaryEmailInput = ViewBindings.findChildViewById(rootView, id);
        if (primaryEmailInput == null) {
            throw missing(rootView, id);
        }
        id = R.id.secondaryEmailInput;
        EditText secondaryEmailInput = ViewBindings.findChildViewById(rootView, id);
        if (secondaryEmailInput == null) {
            throw missing(rootView, id);
        }
        id = R.id.tertiaryEmailInput;
        EditText tertiaryEmailInput = ViewBindings.findChildViewById(rootView, id);
        if (tertiaryEmailInput == null) {
            throw missing(rootView, id);
        }
        id = R.id.confirmWrapper;
        LinearLayout confirmWrapper = ViewBindings.findChildViewById(rootView, id);
        if (confirmWrapper == null) {
            throw missing(rootView, id);
        }
        id = R.id.confirmIcon;
        AppCompatImageView confirmIcon = ViewBindings.findChildViewById(rootView, id);
        if (confirmIcon == null) {
            throw missing(rootView, id);
        }
        id = R.id.submitButton;
        MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            throw missing(rootView, id);
        }
        // Arguments follow the constructor's parameter order exactly. Several share a type
        // (EditText, TextView, AppCompatImageView), so a swapped pair would still compile and bind
        // the wrong views.
        return new FragmentVehicleCheckSummaryBinding((ScrollView) rootView, back, vehicleName, vehicleRegistration, templateName, defectsCount, odometerInput, kmButton, mileButton, passWrapper, passIcon, failWrapper, failIcon, noteInput, primaryEmailInput, secondaryEmailInput, tertiaryEmailInput, confirmWrapper, confirmIcon, submitButton);
    }

    /**
     * Builds, without throwing, the exception for a missing view, naming the id by the full
     * resource name from getResources().getResourceName(id).
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
