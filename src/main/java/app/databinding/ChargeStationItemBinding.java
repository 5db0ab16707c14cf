/*
 * View binding for item_charge_station.xml: inflate builds the layout and bind looks up the name,
 * address, points-available and empty views by id, failing at once if any is missing, and keeps
 * them as final fields next to the root LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvarix.driverapp.R;

/** Views of item_charge_station.xml. */
public final class ChargeStationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView pointsAvailable;
    @NonNull
    public final View emptyView;

    private ChargeStationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView address, @NonNull TextView pointsAvailable, @NonNull View emptyView) {
        this.rootView = rootView;
        this.name = name;
        this.address = address;
        this.pointsAvailable = pointsAvailable;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChargeStationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout parameters from the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChargeStationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand, so the returned root is the layout's
        // own root, not the parent; passing attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_charge_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChargeStationItemBinding bind(@NonNull View rootView) {
        // One id variable is reused so a missing view is reported with the id that failed.
        int id;
        id = R.id.name;
        // findChildViewById searches the root's descendants; a layout lacking the id gives null.
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw missing(rootView, id);
        }
        id = R.id.address;
        TextView address = ViewBindings.findChildViewById(rootView, id);
        if (address == null) {
            throw missing(rootView, id);
        }
        id = R.id.pointsAvailable;
        TextView pointsAvailable = ViewBindings.findChildViewById(rootView, id);
        if (pointsAvailable == null) {
            throw missing(rootView, id);
        }
        id = R.id.emptyView;
        View emptyView = ViewBindings.findChildViewById(rootView, id);
        if (emptyView == null) {
            throw missing(rootView, id);
        }
        // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
        return new ChargeStationItemBinding((LinearLayout) rootView, name, address, pointsAvailable, emptyView);
    }

    /**
     * The message carries the resource name of the missing id, such as its package, type and
     * entry, which is easier to trace than the number.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
