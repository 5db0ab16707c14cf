/*
 * Binds a vehicle list row. inflate builds the row, and bind finds the inner container layout, the
 * name and untracked-label text views and the select icon beneath the LinearLayout root, throwing
 * on the first absent view. The instance then holds the root and these four references and sets
 * nothing on them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvarix.driverapp.R;

/** Views of item_vehicle.xml. */
public final class ItemVehicleBinding implements ViewBinding {
    /**
     * The outer LinearLayout that getRoot returns. It is distinct from container, because the
     * lookup in bind searches only the root's descendants and never matches the root itself.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView vehicleName;
    @NonNull
    public final TextView untrackedLabel;
    @NonNull
    public final AppCompatImageView selectIcon;

    /**
     * Private; bind supplies all five views after checking them.
     */
    private ItemVehicleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView vehicleName, @NonNull TextView untrackedLabel, @NonNull AppCompatImageView selectIcon) {
        this.rootView = rootView;
        this.container = container;
        this.vehicleName = vehicleName;
        this.untrackedLabel = untrackedLabel;
        this.selectIcon = selectIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Forcing attach to false keeps the inflated row as the value passed to bind. When
        // attachToParent is true, the row is then added with addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVehicleBinding bind(@NonNull View rootView) {
        // The shared id variable means the exception always names the lookup that failed; later
        // lookups do not run.
        int id;
        id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw missing(rootView, id);
        }
        id = R.id.vehicleName;
        TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
        if (vehicleName == null) {
            throw missing(rootView, id);
        }
        id = R.id.untrackedLabel;
        TextView untrackedLabel = ViewBindings.findChildViewById(rootView, id);
        if (untrackedLabel == null) {
            throw missing(rootView, id);
        }
        id = R.id.selectIcon;
        AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
        if (selectIcon == null) {
            throw missing(rootView, id);
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemVehicleBinding((LinearLayout) rootView, container, vehicleName, untrackedLabel, selectIcon);
    }

    /**
     * The exception text gives the missing id's full resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
